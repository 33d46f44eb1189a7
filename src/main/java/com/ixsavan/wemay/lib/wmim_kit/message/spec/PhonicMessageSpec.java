/*
 * Creates voice-style display messages for type key 4. It builds a PhonicRawMessage, applies
 * status, chat info and data source through the base configure, and then chooses PhonicMessage or
 * RightPhonicMessage. The choice depends on whether the raw message reports it came from others.
 * The constructor registers the spec in REGISTRY.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.spec;

import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_kit.message.data.MessageDataOperator;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.model.PhonicRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.status.SendStatus;
import com.ixsavan.wemay.lib.wmim_kit.message.view.BaseMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.view.PhonicMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.view.RightPhonicMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public class PhonicMessageSpec extends AbstractMessageSpec {

    private static final String NAME = "WMIMPhonicMessageSpec";

    private static final boolean DEBUG = false;

    public PhonicMessageSpec() {
        super();
    }

    @Override
    public BaseMessage<? extends RawMessage> create(MessageContext context, WMMessage old, WMMessage message, SendStatus sendStatus, MessageSendStruct sendStruct, MessageRevokeStruct revokeStruct, MessageDataOperator dataOperator) {
        // The result of configure is cast back, so its setter chain must yield the
        // PhonicRawMessage created on this line.
        PhonicRawMessage phonicRawMessage = (PhonicRawMessage) configure(new PhonicRawMessage(context, sendStruct, revokeStruct, old, message), sendStatus, sendStruct, revokeStruct);
        if (phonicRawMessage.isFromOthers()) {
            // The view side is chosen from the configured raw message, after the status and
            // structs have been applied to it.
            return new PhonicMessage(phonicRawMessage, dataOperator);
        }
        return new RightPhonicMessage(phonicRawMessage, dataOperator);
    }

    @Override
    protected int getType() {
        return 4;
    }
}
