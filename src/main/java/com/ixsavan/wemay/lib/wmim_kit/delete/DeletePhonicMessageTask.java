/*
 * Delete task for one message kind that adds no behaviour of its own. Its struct and callback go
 * straight to the shared base, which deletes the message and retries on error.
 */
package com.ixsavan.wemay.lib.wmim_kit.delete;

import com.ixsavan.wemay.lib.wmim_kit.base.delete.struct.DeleteStruct;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public class DeletePhonicMessageTask extends AbstractDeleteMessageTask {

    private static final String TAG = "DeletePhonicMessageTask";

    private static final boolean DEBUG = false;

    public DeletePhonicMessageTask(DeleteStruct deleteStruct, ResultCallback<WMMessage> callback) {
        super(deleteStruct, callback);
    }
}
