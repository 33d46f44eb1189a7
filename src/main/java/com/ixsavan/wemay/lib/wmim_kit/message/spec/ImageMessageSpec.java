/*
 * Produces image display messages for type key 3. It creates an ImageRawMessage from the context,
 * structs and old and new SDK messages, and lets the base configure set the status, chat info and
 * data source. It returns ImageMessage2 for messages from others and RightImageMessage for the
 * rest.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.spec;

import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_kit.message.data.MessageDataOperator;
import com.ixsavan.wemay.lib.wmim_kit.message.model.ImageRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.status.SendStatus;
import com.ixsavan.wemay.lib.wmim_kit.message.view.BaseMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.view.ImageMessage2;
import com.ixsavan.wemay.lib.wmim_kit.message.view.RightImageMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public class ImageMessageSpec extends AbstractMessageSpec {

    private static final String NAME = "WMIMImageMessageSpec";

    private static final boolean DEBUG = false;

    public ImageMessageSpec() {
        super();
    }

    @Override
    public BaseMessage<? extends RawMessage> create(MessageContext context, WMMessage old, WMMessage message, SendStatus sendStatus, MessageSendStruct sendStruct, MessageRevokeStruct revokeStruct, MessageDataOperator dataOperator) {
        // The cast back to ImageRawMessage succeeds only if configure's chained setters return an
        // object of the type constructed here.
        ImageRawMessage imageRawMessage = (ImageRawMessage) configure(new ImageRawMessage(context, sendStruct, revokeStruct, old, message), sendStatus, sendStruct, revokeStruct);
        if (imageRawMessage.isFromOthers()) {
            // A message from others gets ImageMessage2; every other message falls through to
            // RightImageMessage below.
            return new ImageMessage2(imageRawMessage, dataOperator);
        }
        return new RightImageMessage(imageRawMessage, dataOperator);
    }

    @Override
    protected int getType() {
        return 3;
    }
}
