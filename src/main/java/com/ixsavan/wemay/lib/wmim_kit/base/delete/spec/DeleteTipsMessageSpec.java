/*
 * Delete rule for type code -2: createDeleteStruct returns null. deleteMessage therefore returns
 * at once, with no task and no DeleteEvent.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.delete.spec;

import com.ixsavan.wemay.lib.wmim_kit.base.delete.struct.DeleteStruct;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

/**
 * Tips消息删除规则
 */
public class DeleteTipsMessageSpec extends AbstractDeleteMessageSpec {
    private static final String TAG = "DeleteTipsMessageSpec";
    private static final boolean ENABLE_LOG = false;
    @Override
    protected int getSpecType() {
        return -2;
    }

    @Override
    protected DeleteStruct createDeleteStruct(WMMessage msg) {
        return null;
    }
}
