/*
 * View model for spare messages, pairing a SpareMessageView with SpareMessageItem instances built
 * from SpareRawMessage.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.viewmodel;

import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.SpareMessageView;
import com.ixsavan.wemay.lib.wmim_kit.message.model.SpareRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.MessageItem;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.SpareMessageItem;

/**
 * 用于显示自定义可替换消息
 */
public class SpareMessageViewModel extends AbstractMessageViewModel<SpareRawMessage> {
	
	private static final String TAG = "SpareMessageViewModel";
	private static final boolean DEBUG = false;
	
	public SpareMessageViewModel(SpareMessageView view) {
		super(view);
	}
	
	/**
	 * Declared with the wider MessageItem return type; the base bindMessage calls it on each bind
	 * and passes the result to the view.
	 */
	@Override
	protected MessageItem<SpareRawMessage> createItem(SpareRawMessage message) {
		return new SpareMessageItem(message);
	}
}
