/*
 * View item that wraps an UnknownRawMessage and relies entirely on the base MessageItem accessors.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item;

import com.ixsavan.wemay.lib.wmim_kit.message.model.UnknownRawMessage;

public class UnknownMessageItem extends MessageItem<UnknownRawMessage> {
    public UnknownMessageItem(UnknownRawMessage message) {
        super(message);
    }
}
