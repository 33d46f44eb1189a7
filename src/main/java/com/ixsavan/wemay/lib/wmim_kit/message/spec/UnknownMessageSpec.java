/*
 * Covers type key -1. It builds an UnknownRawMessage, configures it through the base class and
 * always returns it wrapped in UnknownMessage. No sender check is made, so every message with this
 * key shares one view. Constructing the spec registers it under -1 in REGISTRY.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.spec;

import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_kit.message.data.MessageDataOperator;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.UnknownRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.status.SendStatus;
import com.ixsavan.wemay.lib.wmim_kit.message.view.BaseMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.view.UnknownMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public class UnknownMessageSpec extends AbstractMessageSpec {

    private static final String NAME = "WMIMUnknownMessageSpec";

    private static final boolean DEBUG = false;

    public UnknownMessageSpec() {
        super();
    }

    @Override
    public BaseMessage<? extends RawMessage> create(MessageContext context, WMMessage old, WMMessage message, SendStatus sendStatus, MessageSendStruct sendStruct, MessageRevokeStruct revokeStruct, MessageDataOperator dataOperator) {
        // The cast relies on configure's setter chain returning the UnknownRawMessage created in
        // this expression.
        UnknownRawMessage unknownRawMessage = (UnknownRawMessage) configure(new UnknownRawMessage(context, sendStruct, revokeStruct, old, message), sendStatus, sendStruct, revokeStruct);
        // The data operator passes straight through to the view; the sender is not checked.
        return new UnknownMessage(unknownRawMessage, dataOperator);
    }

    @Override
    protected int getType() {
        return -1;
    }
}
