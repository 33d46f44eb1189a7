/*
 * Delete rule for type code 0: like type 2, it builds a CustomMessageRevokeStruct. Both codes
 * therefore go through the same custom delete task and DeleteEvent path.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.delete.spec;

import com.ixsavan.wemay.lib.wmim_kit.base.delete.struct.CustomMessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.delete.struct.DeleteStruct;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public class DeleteNoneMessageSpec extends AbstractDeleteMessageSpec {
    private static final String TAG = "DeleteNoneMessageSpec";
    private static final boolean ENABLE_LOG = false;

    @Override
    protected int getSpecType() {
        return 0;
    }

    @Override
    protected DeleteStruct createDeleteStruct(WMMessage msg) {
        return new CustomMessageRevokeStruct(msg);
    }
}
