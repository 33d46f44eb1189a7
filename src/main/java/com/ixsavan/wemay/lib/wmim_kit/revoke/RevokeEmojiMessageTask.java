/*
 * Revoke task for one message kind that adds no behaviour of its own. It forwards its struct and
 * callback to the shared base, which runs the revoke and its retries.
 */
package com.ixsavan.wemay.lib.wmim_kit.revoke;

import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public class RevokeEmojiMessageTask extends AbstractRevokeMessageTask {

    private static final String TAG = "RevokeEmojiMessageTask";

    private static final boolean DEBUG = false;

    public RevokeEmojiMessageTask(MessageRevokeStruct revokeStruct, ResultCallback<WMMessage> callback) {
        super(revokeStruct, callback);
    }
}
