/*
 * Text-message view model for a RightTextMessageView. The base class drives binding, reuse and
 * status, and this class only turns a TextRawMessage into a TextMessageItem.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.viewmodel;

import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.RightTextMessageView;
import com.ixsavan.wemay.lib.wmim_kit.message.model.TextRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.MessageItem;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.TextMessageItem;

/**
 * 用于显示 {@link com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.RightTextMessageView} 的实体视图消息实现
 */
public class RightTextMessageViewModel extends AbstractMessageViewModel<TextRawMessage> {
	
	private static final String TAG = "RightTextMessageViewModel";
	private static final boolean DEBUG = false;
	
	public RightTextMessageViewModel(RightTextMessageView view) {
		super(view);
	}
	
	/**
	 * Called by the base bindMessage on each bind, so the view always receives an item built from
	 * the current message.
	 */
	@Override
	protected MessageItem<TextRawMessage> createItem(TextRawMessage message) {
		return new TextMessageItem(message);
	}
}
