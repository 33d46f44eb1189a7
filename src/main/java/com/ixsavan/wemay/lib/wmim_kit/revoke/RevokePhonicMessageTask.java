/*
 * Revoke task for one message kind that adds no behaviour of its own. It passes its struct and
 * callback to the shared base, which sends the revoke and retries on error.
 */
package com.ixsavan.wemay.lib.wmim_kit.revoke;

import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public class RevokePhonicMessageTask extends AbstractRevokeMessageTask {

    private static final String TAG = "RevokePhonicMessageTask";

    private static final boolean DEBUG = false;

    public RevokePhonicMessageTask(MessageRevokeStruct revokeStruct, ResultCallback<WMMessage> callback) {
        super(revokeStruct, callback);
    }
}
