/*
 * Turns an SDK message pair into an emoji display message registered under key 8. The raw message
 * is built, configured by the base class, and then wrapped in EmojiMessage if it came from others,
 * or RightEmojiMessage if not. Each construction of this spec puts it into REGISTRY.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.spec;

import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_kit.message.data.MessageDataOperator;
import com.ixsavan.wemay.lib.wmim_kit.message.model.EmojiRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.status.SendStatus;
import com.ixsavan.wemay.lib.wmim_kit.message.view.BaseMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.view.EmojiMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.view.RightEmojiMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public class EmojiMessageSpec extends AbstractMessageSpec {

    private static final String NAME = "WMIMEmojiMessageSpec";

    private static final boolean DEBUG = false;

    public EmojiMessageSpec() {
        super();
    }

    @Override
    public BaseMessage<? extends RawMessage> create(MessageContext context, WMMessage old, WMMessage message, SendStatus sendStatus, MessageSendStruct sendStruct, MessageRevokeStruct revokeStruct, MessageDataOperator dataOperator) {
        // The downcast depends on configure returning an EmojiRawMessage, which holds as long as
        // the setter chain hands back the instance created here.
        EmojiRawMessage emojiRawMessage = (EmojiRawMessage) configure(new EmojiRawMessage(context, sendStruct, revokeStruct, old, message), sendStatus, sendStruct, revokeStruct);
        if (emojiRawMessage.isFromOthers()) {
            // isFromOthers is the only thing that decides the view side; the data operator is
            // passed through unchanged in either case.
            return new EmojiMessage(emojiRawMessage, dataOperator);
        }
        return new RightEmojiMessage(emojiRawMessage, dataOperator);
    }

    @Override
    protected int getType() {
        return 8;
    }
}
