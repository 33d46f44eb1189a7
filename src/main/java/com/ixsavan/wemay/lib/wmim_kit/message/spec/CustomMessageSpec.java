/*
 * Builds the display message for type key 2. It wraps the old and new SDK messages in a
 * CustomRawMessage and configures it through the base class. It then picks CustomMessage when the
 * message is from others and RightCustomMessage otherwise. Constructing the spec registers it in
 * the shared REGISTRY.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.spec;

import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_kit.message.data.MessageDataOperator;
import com.ixsavan.wemay.lib.wmim_kit.message.model.CustomRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.status.SendStatus;
import com.ixsavan.wemay.lib.wmim_kit.message.view.BaseMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.view.CustomMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.view.RightCustomMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public class CustomMessageSpec extends AbstractMessageSpec {

    private static final String NAME = "WMIMCustomMessageSpec";

    private static final boolean DEBUG = false;

    public CustomMessageSpec() {
        super();
    }

    @Override
    public BaseMessage<? extends RawMessage> create(MessageContext context, WMMessage old, WMMessage message, SendStatus sendStatus, MessageSendStruct sendStruct, MessageRevokeStruct revokeStruct, MessageDataOperator dataOperator) {
        // sendStruct and revokeStruct go to the constructor and then again through configure. The
        // cast works only because configure's setter chain yields the CustomRawMessage built here;
        // any other object type would throw ClassCastException.
        CustomRawMessage customRawMessage = (CustomRawMessage) configure(new CustomRawMessage(context, sendStruct, revokeStruct, old, message), sendStatus, sendStruct, revokeStruct);
        if (customRawMessage.isFromOthers()) {
            // Both branches get the same configured raw message and data operator; only the view
            // class differs.
            return new CustomMessage(customRawMessage, dataOperator);
        }
        return new RightCustomMessage(customRawMessage, dataOperator);
    }

    @Override
    protected int getType() {
        return 2;
    }
}
