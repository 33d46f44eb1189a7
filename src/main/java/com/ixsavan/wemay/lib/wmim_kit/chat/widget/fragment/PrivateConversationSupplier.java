/*
 * Holds one private-chat RawMessage, fixed at construction, and returns it through the
 * ConversationRevocable interface as the data needed when a message is revoked.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.widget.fragment;

import com.ixsavan.wemay.lib.wmim_kit.base.message.ConversationRevocable;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;

/**
 * ConversationRevocable 实现类，提供撤回消息时 接口数据
 *
 */
public final class PrivateConversationSupplier implements ConversationRevocable {

	public final RawMessage conversation;

	public PrivateConversationSupplier(RawMessage conversation) {
		this.conversation = conversation;
	}

	@Override
	public final RawMessage getConversation() {
		return conversation;
	}
}
