/*
 * Registers under type key 1 and wraps the revoke struct's message in a TextRawMessage, passing
 * the same WMMessage in both message slots and null for the first two arguments.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.spec2;

import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.TextRawMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

/**
 * TextMessageSpec
 */
public class TextMessageSpec extends BaseMessageSpec {
    private static final String TAG = "TextMessageSpec";
    private static final boolean DEBUG = false;

    @Override
    protected RawMessage buildMessage(WMMessage message, MessageRevokeStruct dataSource) {
        return new TextRawMessage(null, null, dataSource, message, message);
    }

    @Override
    protected WMMessage extractMessage(MessageRevokeStruct message) {
        return message.getMessage();
    }

    /**
     * Key under which the base constructor stores this spec in REGISTRY.
     */
    @Override
    protected int getType() {
        return 1;
    }
}
