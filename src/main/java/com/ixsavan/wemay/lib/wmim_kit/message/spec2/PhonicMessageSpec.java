/*
 * Registers under type key 4 and wraps the revoke struct's message in a PhonicRawMessage, passing
 * the same WMMessage in both message slots and null for the first two arguments.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.spec2;

import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_kit.message.model.PhonicRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

/**
 * PhonicMessageSpec
 */
public class PhonicMessageSpec extends BaseMessageSpec {
    private static final String TAG = "PhonicMessageSpec";
    private static final boolean DEBUG = false;

    @Override
    protected RawMessage buildMessage(WMMessage message, MessageRevokeStruct dataSource) {
        return new PhonicRawMessage(null, null, dataSource, message, message);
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
        return 4;
    }
}
