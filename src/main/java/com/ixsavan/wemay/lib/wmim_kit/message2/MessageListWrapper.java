/*
 * Wraps one MessageSendStruct as a MessageSourceProvider; each getHolder call runs
 * SendMessageUtils.prepare on that same struct before returning it, so preparation repeats on
 * every call.
 */
package com.ixsavan.wemay.lib.wmim_kit.message2;

import com.ixsavan.wemay.lib.wmim_kit.base.message.MessageSourceProvider;
import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendStruct;

public final class MessageListWrapper implements MessageSourceProvider {

    public final MessageSendStruct messages;

    public MessageListWrapper(MessageSendStruct messages) {
        this.messages = messages;
    }

    @Override
    public final MessageSendStruct getHolder() {
        SendMessageUtils.prepare(messages);
        return messages;
    }
}
