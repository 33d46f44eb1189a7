/*
 * Delete rule for type code 4: it registers under that code and builds a
 * PhonicMessageDeleteStruct. The phonic delete task runs, and success posts a DeleteEvent.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.delete.spec;

import com.ixsavan.wemay.lib.wmim_kit.base.delete.struct.DeleteStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.delete.struct.PhonicMessageDeleteStruct;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public class DeletePhonicMessageSpec extends AbstractDeleteMessageSpec {
    private static final String TAG = "DeletePhonicMessageSpec";
    private static final boolean ENABLE_LOG = false;

    @Override
    protected int getSpecType() {
        return 4;
    }

    @Override
    protected DeleteStruct createDeleteStruct(WMMessage msg) {
        return new PhonicMessageDeleteStruct(msg);
    }
}
