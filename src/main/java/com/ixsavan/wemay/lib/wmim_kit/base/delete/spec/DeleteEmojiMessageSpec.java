/*
 * Delete rule for type code 8: it registers under that code and wraps each message in an
 * EmojiMessageDeleteStruct. A successful emoji delete task then posts a DeleteEvent.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.delete.spec;

import com.ixsavan.wemay.lib.wmim_kit.base.delete.struct.DeleteStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.delete.struct.EmojiMessageDeleteStruct;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public class DeleteEmojiMessageSpec extends AbstractDeleteMessageSpec {
    private static final String TAG = "DeleteEmojiMessageSpec";
    private static final boolean ENABLE_LOG = false;
    @Override
    protected int getSpecType() {
        return 8;
    }

    @Override
    protected DeleteStruct createDeleteStruct(WMMessage msg) {
        return new EmojiMessageDeleteStruct(msg);
    }
}
