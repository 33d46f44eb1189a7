/*
 * Creates text display messages for type key 1. It builds a TextRawMessage and configures it
 * through the base class. It returns TextMessage2 when the message is from others and
 * RightTextMessage otherwise. Constructing this spec adds it to the shared REGISTRY, replacing any
 * earlier spec with key 1.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.spec;

import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_kit.message.data.MessageDataOperator;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.TextRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.status.SendStatus;
import com.ixsavan.wemay.lib.wmim_kit.message.view.BaseMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.view.RightTextMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.view.TextMessage2;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public class TextMessageSpec extends AbstractMessageSpec {

    private static final String NAME = "WMIMTextMessageSpec";

    private static final boolean DEBUG = false;

    public TextMessageSpec() {
        super();
    }

    @Override
    public BaseMessage<? extends RawMessage> create(MessageContext context, WMMessage old, WMMessage message, SendStatus sendStatus, MessageSendStruct sendStruct, MessageRevokeStruct revokeStruct, MessageDataOperator dataOperator) {
        // The downcast holds only when configure returns the same TextRawMessage built here;
        // another object type would throw ClassCastException.
        TextRawMessage textRawMessage = (TextRawMessage) configure(new TextRawMessage(context, sendStruct, revokeStruct, old, message), sendStatus, sendStruct, revokeStruct);
        if (textRawMessage.isFromOthers()) {
            // For a message from others, TextMessage2 is returned; any other message goes to
            // RightTextMessage.
            return new TextMessage2(textRawMessage, dataOperator);
        }
        return new RightTextMessage(textRawMessage, dataOperator);
    }

    @Override
    protected int getType() {
        return 1;
    }
}
