/*
 * Emoji-message view model that pairs an EmojiMessageView with items built from EmojiRawMessage.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.viewmodel;

import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.EmojiMessageView;
import com.ixsavan.wemay.lib.wmim_kit.message.model.EmojiRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.EmojiMessageItem;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.MessageItem;

/**
 * UI层面的对应的表情消息的消息视图模型
 */
public class EmojiMessageViewModel extends AbstractMessageViewModel<EmojiRawMessage> {
	
	private static final String TAG = "EmojiMessageViewModel";
	private static final boolean DEBUG = false;
	
	public EmojiMessageViewModel(EmojiMessageView view) {
		super(view);
	}
	
	/**
	 * Called by the base bindMessage on every bind, so each message gets a fresh EmojiMessageItem
	 * rather than a reused one.
	 */
	@Override
	protected MessageItem<EmojiRawMessage> createItem(EmojiRawMessage message) {
		return new EmojiMessageItem(message);
	}
}
