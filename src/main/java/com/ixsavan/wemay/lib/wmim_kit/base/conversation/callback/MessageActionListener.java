/*
 * Callbacks for taps and long presses on a message's content area; each gets the view holder and
 * the message it shows.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.conversation.callback;

import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.MessageViewHolder;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;

/**
 * 消息内容区域的点击/长按
 */
public interface MessageActionListener {

    void onMessageClick(MessageViewHolder holder, RawMessage message);

    void onMessageLongClick(MessageViewHolder holder, RawMessage message);
}
