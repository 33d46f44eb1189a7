/*
 * Delete rule for type code -1: it returns no struct. Deleting such a message does nothing, calls
 * no callback and posts no event.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.delete.spec;

import com.ixsavan.wemay.lib.wmim_kit.base.delete.struct.DeleteStruct;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

/**
 * 未知类型消息删除规则
 */
public class DeleteUnknownMessageSpec extends AbstractDeleteMessageSpec {
    private static final String TAG = "DeleteUnknownMessageSpec";
    private static final boolean ENABLE_LOG = false;

    @Override
    protected int getSpecType() {
        return -1;
    }

    @Override
    protected DeleteStruct createDeleteStruct(WMMessage msg) {
        return null;
    }
}
