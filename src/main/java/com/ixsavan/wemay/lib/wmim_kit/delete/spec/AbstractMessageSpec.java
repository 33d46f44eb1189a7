/*
 * Base for the message specs. Constructing any subclass registers that instance in the shared
 * registry under its type code, and buildProcessor turns a revoke struct into a raw message.
 */
package com.ixsavan.wemay.lib.wmim_kit.delete.spec;

import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public abstract class AbstractMessageSpec implements MessageSpec {

    private static final String TAG = "AbstractMessageSpec";

    private static final boolean DEBUG = false;

    /**
     * The key comes from the subclass's getMessageType, called during construction.
     * SparseArray.put replaces any spec already registered under that key.
     */
    public AbstractMessageSpec() {

        // 将处理器放入注册表
        REGISTRY.put(getMessageType(), this);
    }

    @Override
    public RawMessage buildProcessor(MessageRevokeStruct revokeStruct) {
        // The steps run in order: extract the message, build the raw message from it, then attach
        // the struct as its data source.
        return applyRequest(newProcessor(extractMessage(revokeStruct), revokeStruct), revokeStruct);
    }

    protected RawMessage applyRequest(RawMessage rawMessage, MessageRevokeStruct revokeStruct) {
        return rawMessage.setDataSource(revokeStruct);
    }

    protected abstract RawMessage newProcessor(WMMessage message, MessageRevokeStruct revokeStruct);

    protected abstract WMMessage extractMessage(MessageRevokeStruct revokeStruct);


    protected abstract int getMessageType();
}
