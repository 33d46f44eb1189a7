/*
 * Loads a page of history messages for a conversation, starting from an anchor message, and hands
 * the result to the caller's callback. Failed loads are retried after a short delay by running
 * execute again on the same instance, so all attempts share one retry counter that is never reset.
 * IMDataCenter.loadMessageList starts this task and checks the result it gets back.
 */
package com.ixsavan.wemay.lib.wmim_kit.task;

import com.ixsavan.wemay.base.utils.task.BaseTask;
import com.ixsavan.wemay.base.utils.task.TaskExecutor;
import com.ixsavan.wemay.lib.wmim_sdk.WMIMManager;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;
import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 获取会话消息列表，失败时延迟重试
 */
public final class MessageListTask extends BaseTask {
    
    private static final String TAG = "MessageListTask";
    private static final boolean DEBUG = false;
    
    private final MessageBase conversation;
    private final WMMessage message;
    private final int count;
    private final ResultCallback<List<WMMessage>> callback;
    
    // 重试
    private final AtomicInteger retriesLeft = new AtomicInteger(3);
    private static final int RETRY_DELAY_MS = 200;
    
    public MessageListTask(MessageBase conversation, WMMessage message, int count, ResultCallback<List<WMMessage>> callback) {
        this.conversation = conversation;
        this.message = message;
        this.count = count;
        this.callback = callback;
    }
    
    /**
     * The decrement happens before the test, so errors leave 2, 1, then 0: two errors are retried
     * and the third goes to the callback, for at most three calls to loadHistoryMessages.
     */
    private boolean shouldRetry() {
        return retriesLeft.decrementAndGet() > 0;
    }
    
    @Override
    public void execute() {
        // conversation, message and count go to the message manager unchanged on every attempt.
        WMIMManager.getMessageManager().loadHistoryMessages(conversation, message, count, new ResultCallback<List<WMMessage>>() {
            @Override
            public void onSuccess(List<WMMessage> data) {
                // Null or empty lists count as success here and are not retried.
                if (callback != null) callback.onSuccess(data);
            }
    
            @Override
            public void onError(int errCode, String errorMsg) {
                // When retries remain, execute is scheduled again through TaskExecutor with
                // RETRY_DELAY_MS (200 ms).
                if (shouldRetry()) {
                    // 延迟重试
                    TaskExecutor.getInstance().postDelayed(() -> retry(), RETRY_DELAY_MS);
                } else {
                    // Only the final error's code and message are reported; earlier errors are
                    // dropped.
                    if (callback != null) callback.onError(errCode, errorMsg);
                }
            }
    
            private void retry() {
                MessageListTask.this.execute();
            }
        });
    }
}
