/*
 * Converts a revoke struct into a RawMessage: subclasses extract the SDK message and build the
 * typed wrapper, then finish attaches the struct as data source.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.spec2;

import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

/**
 * AbstractMessageSpec
 */
public abstract class BaseMessageSpec implements MessageSpec {
    private static final String TAG = "AbstractMessageSpec";
    private static final boolean DEBUG = false;

    /**
     * Runs before the subclass constructor body, so getType must return a constant; a later
     * instance with the same type replaces this entry in REGISTRY.
     */
    public BaseMessageSpec() {
        MessageSpec.REGISTRY.put(getType(), this);
    }

    @Override
    public RawMessage createMessage(MessageRevokeStruct dataSource) {
        WMMessage message = extractMessage(dataSource);
        RawMessage proMessage = buildMessage(message, dataSource);
        return finish(proMessage, dataSource);
    }

    protected RawMessage finish(RawMessage rawMessage, MessageRevokeStruct dataSource) {
        return rawMessage.setDataSource(dataSource);
    }

    protected abstract WMMessage extractMessage(MessageRevokeStruct message);

    protected abstract RawMessage buildMessage(WMMessage message, MessageRevokeStruct dataSource);

    protected abstract int getType();
}
