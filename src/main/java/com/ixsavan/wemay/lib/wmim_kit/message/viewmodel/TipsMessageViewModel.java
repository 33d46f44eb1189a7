/*
 * View model for tip messages, connecting a TipsMessageView with TipsMessageItem instances built
 * from TipsRawMessage.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.viewmodel;

import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.TipsMessageView;
import com.ixsavan.wemay.lib.wmim_kit.message.model.TipsRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.MessageItem;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.TipsMessageItem;

/**
 * 用于显示提示消息
 */
public class TipsMessageViewModel extends AbstractMessageViewModel<TipsRawMessage> {
	
	private static final String TAG = "TipsMessageViewModel";
	private static final boolean DEBUG = false;
	
	public TipsMessageViewModel(TipsMessageView view) {
		super(view);
	}
	
	/**
	 * Invoked from the base bindMessage on every bind, so each bind yields a new item built from
	 * the message passed in.
	 */
	@Override
	protected MessageItem<TipsRawMessage> createItem(TipsRawMessage message) {
		return new TipsMessageItem(message);
	}
	
}
