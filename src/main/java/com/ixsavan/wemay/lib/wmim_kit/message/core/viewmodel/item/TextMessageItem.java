/*
 * View item that wraps a TextRawMessage; its text is read through the inherited getText.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item;

import com.ixsavan.wemay.lib.wmim_kit.message.model.TextRawMessage;

public class TextMessageItem extends MessageItem<TextRawMessage> {
    public TextMessageItem(TextRawMessage message) {
        super(message);
    }
}
