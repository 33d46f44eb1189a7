/*
 * View item that wraps a TipsRawMessage and keeps only the base MessageItem behaviour.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item;

import com.ixsavan.wemay.lib.wmim_kit.message.model.TipsRawMessage;

public class TipsMessageItem extends MessageItem<TipsRawMessage> {
    public TipsMessageItem(TipsRawMessage message) {
        super(message);
    }
}
