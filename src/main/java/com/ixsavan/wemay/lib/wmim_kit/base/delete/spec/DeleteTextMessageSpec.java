/*
 * Delete rule for type code 1: it registers under that code and builds a TextMessageDeleteStruct.
 * The text delete task runs, and success posts a DeleteEvent.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.delete.spec;

import com.ixsavan.wemay.lib.wmim_kit.base.delete.struct.DeleteStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.delete.struct.TextMessageDeleteStruct;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public class DeleteTextMessageSpec extends AbstractDeleteMessageSpec {
    private static final String TAG = "DeleteTextMessageSpec";
    private static final boolean ENABLE_LOG = false;
    @Override
    protected int getSpecType() {
        return 1;
    }

    @Override
    protected DeleteStruct createDeleteStruct(WMMessage msg) {
        return new TextMessageDeleteStruct(msg);
    }
}
