/*
 * Receives click and long-click events on a message item, each given the item's view holder and
 * its raw message.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.conversation.listener;

import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.MessageViewHolder;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;

/**
 * 消息项头像的点击，以及绑定消息项时的回调
 */
public interface ItemActionListener {

    void onItemClick(MessageViewHolder holder, RawMessage message);

    void onItemLongClick(MessageViewHolder holder, RawMessage message);
}
