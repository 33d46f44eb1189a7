/*
 * Revokes one message through the IM SDK's extra manager, passing the struct's text as the second
 * argument. Failed revokes are retried on the same instance before the last error goes to the
 * caller's callback, which may be null.
 */
package com.ixsavan.wemay.lib.wmim_kit.revoke;

import com.ixsavan.wemay.base.utils.task.BaseTask;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_sdk.WMIMManager;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractRevokeMessageTask extends BaseTask {

    private static final String TAG = "AbstractRevokeMessageTask";

    private static final boolean DEBUG = false;

    private final WMMessage message;

    private final String chatId;

    private final ResultCallback<WMMessage> callback;

    /**
     * Counts down through 3, 2, 1 and 0 across errors, so the revoke call is made at most three
     * times per task.
     */
    private final AtomicInteger retriesLeft = new AtomicInteger(3);

    public AbstractRevokeMessageTask(MessageRevokeStruct revokeStruct, ResultCallback<WMMessage> callback) {
        this.message = revokeStruct.getMessage();
        this.chatId = revokeStruct.getText();
        this.callback = callback;
    }

    /**
     * Decrements first, so the third error makes this return false.
     */
    private boolean hasRetriesLeft() {
        return retriesLeft.decrementAndGet() > 0;
    }

    @Override
    public void execute() {
        WMIMManager.getExtraManager().revokeMessage(message, chatId, new ResultCallback<WMMessage>() {
            @Override
            public void onSuccess(WMMessage message) {
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }

            @Override
            public void onError(int code, String message) {
                // A retry reuses the stored message and text. Only after the attempts are spent
                // does the callback receive the code and the error string.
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
    }
}
