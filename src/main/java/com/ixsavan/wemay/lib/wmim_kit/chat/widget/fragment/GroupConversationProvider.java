/*
 * Holds one group-chat RawMessage, fixed at construction, and hands it out through the
 * ConversationAware interface so callers can read the current message data.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.widget.fragment;

import com.ixsavan.wemay.lib.wmim_kit.base.message.ConversationAware;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;

/**
 * ConversationAware 实现类，提供当前的消息数据
 *
 */
public final class GroupConversationProvider implements ConversationAware {

	public final RawMessage conversation;

	public GroupConversationProvider(RawMessage conversation) {
		this.conversation = conversation;
	}

	@Override
	public final RawMessage getConversation() {
		return conversation;
	}
}
