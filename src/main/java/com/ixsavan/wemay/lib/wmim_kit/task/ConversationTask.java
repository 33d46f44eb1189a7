/*
 * Fetches one conversation from the message manager and hands the result to the caller's callback,
 * retrying failed fetches after a short delay. A retry calls execute again on the same instance,
 * so every attempt shares one retry counter, and that counter is never reset. Successful data is
 * passed on as it is, even when it is null.
 */
package com.ixsavan.wemay.lib.wmim_kit.task;

import com.ixsavan.wemay.base.utils.task.BaseTask;
import com.ixsavan.wemay.base.utils.task.TaskExecutor;
import com.ixsavan.wemay.lib.wmim_sdk.WMIMManager;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 获取会话数据，会话data可以为空
 */
public final class ConversationTask extends BaseTask {
    
    private static final String TAG = "ConversationTask";
    private static final boolean DEBUG = false;
    
    private final String conversationId;
    private final int type;
    private final ResultCallback<MessageBase> callback;
    
    // 重试
    private final AtomicInteger retriesLeft = new AtomicInteger(3);
    private static final int RETRY_DELAY_MS = 200;
    
    public ConversationTask(String conversationId, int type, ResultCallback<MessageBase> callback) {
        this.conversationId = conversationId;
        this.type = type;
        this.callback = callback;
    }
    
    private boolean shouldRetry() {
        // The counter is decremented before the test. Errors take it to 2, then 1, then 0, so the
        // first two errors retry and the third is reported, for at most three attempts.
        return retriesLeft.decrementAndGet() > 0;
    }
    
    @Override
    public void execute() {
        WMIMManager.getMessageManager().getConversation(conversationId, type, new ResultCallback<MessageBase>() {
            @Override
            public void onSuccess(MessageBase data) {
                if (callback != null) callback.onSuccess(data);
            }
            
            @Override
            public void onError(int errCode, String errorMsg) {
                // The retry is scheduled through TaskExecutor with RETRY_DELAY_MS (200 ms), and
                // execute runs again with a new inner callback.
                if (shouldRetry()) {
                    // 延迟重试
                    TaskExecutor.getInstance().postDelayed(() -> retry(), RETRY_DELAY_MS);
                } else {
                    // Only the last error's code and message reach the caller.
                    if (callback != null) callback.onError(errCode, errorMsg);
                }
            }
            
            private void retry() {
                ConversationTask.this.execute();
            }
        });
    }
}
