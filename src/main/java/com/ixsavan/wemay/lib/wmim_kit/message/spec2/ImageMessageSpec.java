/*
 * Registers under type key 3 and wraps the revoke struct's message in an ImageRawMessage, passing
 * the same WMMessage in both message slots and null for the first two arguments.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.spec2;

import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_kit.message.model.ImageRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

/**
 * ImageMessageSpec
 */
public class ImageMessageSpec extends BaseMessageSpec {
    private static final String TAG = "ImageMessageSpec";
    private static final boolean DEBUG = false;

    @Override
    protected RawMessage buildMessage(WMMessage message, MessageRevokeStruct dataSource) {
        return new ImageRawMessage(null, null, dataSource, message, message);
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
        return 3;
    }
}
