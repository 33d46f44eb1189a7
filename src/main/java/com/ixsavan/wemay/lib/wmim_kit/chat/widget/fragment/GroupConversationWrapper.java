/*
 * Holds one group-chat RawMessage, fixed at construction, and returns it through the
 * ConversationDeletable interface as the data needed when a message is deleted.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.widget.fragment;

import com.ixsavan.wemay.lib.wmim_kit.base.message.ConversationDeletable;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;

/**
 * ConversationDeletable 实现类，提供删除消息时 接口数据
 *
 */
public final class GroupConversationWrapper implements ConversationDeletable {

	public final RawMessage conversation;

	public GroupConversationWrapper(RawMessage conversation) {
		this.conversation = conversation;
	}

	@Override
	public final RawMessage getConversation() {
		return conversation;
	}
}
