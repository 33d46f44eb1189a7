/*
 * View item that wraps a SpareRawMessage and keeps only the base MessageItem behaviour.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item;

import com.ixsavan.wemay.lib.wmim_kit.message.model.SpareRawMessage;

public class SpareMessageItem extends MessageItem<SpareRawMessage> {
    public SpareMessageItem(SpareRawMessage message) {
        super(message);
    }
}
