/*
 * Deletes one message through the IM SDK's extra manager, using the chat type and id of the
 * current conversation looked up at run time. Failed deletions are retried on the same task
 * instance before the error is reported. Subclasses only pass their struct and callback through,
 * so all of the behaviour lives here.
 */
package com.ixsavan.wemay.lib.wmim_kit.delete;

import com.ixsavan.wemay.base.utils.task.BaseTask;
import com.ixsavan.wemay.lib.wmim_kit.conversation.base.ConversationInfo;
import com.ixsavan.wemay.lib.wmim_kit.base.delete.struct.DeleteStruct;
import com.ixsavan.wemay.lib.wmim_kit.message2.GlobalVariableUtils;
import com.ixsavan.wemay.lib.wmim_sdk.WMIMManager;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractDeleteMessageTask extends BaseTask {

    private static final String TAG = "AbstractDeleteMessageTask";

    private static final boolean DEBUG = false;

    private final WMMessage message;

    private final String chatId;

    private final ResultCallback<WMMessage> callback;

    /**
     * Shared by every attempt of this task. Starting at 3, successive errors count it down to 2
     * and 1, which retry, and then to 0, which reports, so at most three deletion calls are made.
     */
    private final AtomicInteger retriesLeft = new AtomicInteger(3);

    public AbstractDeleteMessageTask(DeleteStruct deleteStruct, ResultCallback<WMMessage> callback) {
        this.message = deleteStruct.getMessage();
        this.chatId = deleteStruct.getLabel();
        this.callback = callback;
    }

    /**
     * Decrements before comparing, so each call uses up one attempt even when it returns false.
     */
    private boolean hasRetriesLeft() {
        return retriesLeft.decrementAndGet() > 0;
    }

    @Override
    public void execute() {
        ConversationInfo info = GlobalVariableUtils.getConversationInfo(GlobalVariableUtils.getCurrentConversation());
        // With no conversation info nothing is sent and neither callback method is called.
        if (info != null) {
            try {
                int chatType = info.getType();
                String chatId = info.getConversationId();

                WMIMManager.getExtraManager().deleteMessage(chatType, chatId, message, new ResultCallback<WMMessage>() {
                    @Override
                    public void onSuccess(WMMessage message) {
                        // The callback may be null, in which case results are dropped.
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        if (hasRetriesLeft()) {
                            // 重新触发し
                            execute();
                        } else {
                            if (callback != null) {
                                callback.onError(code, message);
                            }
                        }
                    }
                });
            } catch (Exception e) {
                // An exception thrown while starting the call is only printed, and the callback
                // gets no result.
                e.printStackTrace();
            }
        }
    }
}
