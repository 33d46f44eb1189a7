/*
 * View item that wraps a CustomRawMessage and adds nothing to the base MessageItem.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item;

import com.ixsavan.wemay.lib.wmim_kit.message.model.CustomRawMessage;

public class CustomMessageItem extends MessageItem<CustomRawMessage> {
    public CustomMessageItem(CustomRawMessage message) {
        super(message);
    }
}
