/*
 * View item for an EmojiRawMessage. Its getContent returns the same text-element string as
 * getText, or null.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item;

import com.ixsavan.wemay.lib.wmim_kit.message.model.EmojiRawMessage;

public class EmojiMessageItem extends MessageItem<EmojiRawMessage> {
    public EmojiMessageItem(EmojiRawMessage message) {
        super(message);
    }

    public String getContent() {
        return getText();
    }
}
