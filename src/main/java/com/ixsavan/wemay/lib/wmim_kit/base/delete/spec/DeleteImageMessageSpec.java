/*
 * Delete rule for type code 3: it registers under that code and builds an
 * ImageMessageDeleteStruct. The image delete task runs, and success posts a DeleteEvent.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.delete.spec;

import com.ixsavan.wemay.lib.wmim_kit.base.delete.struct.DeleteStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.delete.struct.ImageMessageDeleteStruct;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public class DeleteImageMessageSpec extends AbstractDeleteMessageSpec {
    private static final String TAG = "DeleteImageMessageSpec";
    private static final boolean ENABLE_LOG = false;

    @Override
    protected int getSpecType() {
        return 3;
    }

    @Override
    protected DeleteStruct createDeleteStruct(WMMessage msg) {
        return new ImageMessageDeleteStruct(msg);
    }
}
