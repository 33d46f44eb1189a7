/*
 * Send spec that registers itself in SendMessageSpec.SPECS under key 8 when constructed. It wraps
 * the prepared SDK message in an EmojiRawMessage, passing that message for both message arguments.
 */
package com.ixsavan.wemay.lib.wmim_kit.task.send.spec;

import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.message.model.EmojiRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public class EmojiSendSpec extends SendMessageSpec {
    public EmojiSendSpec() {
        super(8);
    }

    @Override
    protected RawMessage wrap(MessageSendStruct struct, WMMessage message) {
        return new EmojiRawMessage(null, struct, null, message, message);
    }
}
