/*
 * Send spec that registers itself in SendMessageSpec.SPECS under key 1 when constructed. It wraps
 * the prepared SDK message in a TextRawMessage, passing that message for both message arguments.
 */
package com.ixsavan.wemay.lib.wmim_kit.task.send.spec;

import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.message.model.TextRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public class TextSendSpec extends SendMessageSpec {
    public TextSendSpec() {
        super(1);
    }

    @Override
    protected RawMessage wrap(MessageSendStruct struct, WMMessage message) {
        return new TextRawMessage(null, struct, null, message, message);
    }
}
