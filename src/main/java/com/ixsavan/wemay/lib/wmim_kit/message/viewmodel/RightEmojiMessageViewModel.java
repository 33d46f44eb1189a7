/*
 * View model for emoji messages in a RightEmojiMessageView; it builds the same EmojiMessageItem as
 * the view model that works with EmojiMessageView.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.viewmodel;

import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.RightEmojiMessageView;
import com.ixsavan.wemay.lib.wmim_kit.message.model.EmojiRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.EmojiMessageItem;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.MessageItem;

/**
 * UI层面的对应的表情消息的消息视图模型
 */
public class RightEmojiMessageViewModel extends AbstractMessageViewModel<EmojiRawMessage> {
	
	private static final String TAG = "RightEmojiMessageViewModel";
	private static final boolean DEBUG = false;
	
	public RightEmojiMessageViewModel(RightEmojiMessageView view) {
		super(view);
	}
	
	/**
	 * The item is created on each bind by the base bindMessage and handed straight to the view.
	 */
	@Override
	protected MessageItem<EmojiRawMessage> createItem(EmojiRawMessage message) {
		return new EmojiMessageItem(message);
	}
}
