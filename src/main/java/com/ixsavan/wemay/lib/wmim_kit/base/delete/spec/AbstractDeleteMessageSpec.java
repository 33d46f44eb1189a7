/*
 * Base for per-type delete rules that register in the shared DeleteSpec.SPECS table under their
 * type code. deleteMessage builds a type-specific DeleteStruct and runs its delete. On success it
 * posts a DeleteEvent with the old and new message on the default EventBus.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.delete.spec;

import android.annotation.SuppressLint;

import com.ixsavan.wemay.lib.wmim_kit.base.message.MessageRevokeSource.ChangeInfo;
import com.ixsavan.wemay.lib.wmim_kit.base.delete.struct.DeleteStruct;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

import org.greenrobot.eventbus.EventBus;

public abstract class AbstractDeleteMessageSpec implements DeleteSpec {
    private static final String TAG = "AbstractDeleteMessageSpec";
    private static final boolean ENABLE_LOG = false;

    /**
     * Registration calls the overridden getSpecType during construction, so that method must
     * return a constant. A later instance with the same code replaces the earlier one in SPECS.
     */
    public AbstractDeleteMessageSpec() {
        DeleteSpec.SPECS.put(getSpecType(), this);
    }

    protected abstract int getSpecType();

    @Override
    public void deleteMessage(WMMessage msg) {
        final ChangeInfo changeInfo = new ChangeInfo();
        changeInfo.oldMessage = msg;
        DeleteStruct struct = createDeleteStruct(msg);
        // A null struct ends the call quietly: no task runs and no event is posted.
        if (struct == null) {
            return;
        }
        struct.delete(new DeleteCallback(changeInfo));
    }

    protected abstract DeleteStruct createDeleteStruct(WMMessage msg);

    class DeleteCallback implements ResultCallback<WMMessage> {
        final ChangeInfo changeInfo;

        DeleteCallback(ChangeInfo changeInfo) {
            this.changeInfo = changeInfo;
        }

        @Override
        public void onSuccess(WMMessage msg) {
            changeInfo.newMessage = msg;
            EventBus.getDefault().post(new DeleteEvent(changeInfo));
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onError(int errCode, String msg) {
            // Failures are only logged, so no event is posted and changeInfo.newMessage stays
            // unset.
            Logger.d(TAG, String.format("消息删除失败: %d, %s", errCode, msg));
        }
    }
}
