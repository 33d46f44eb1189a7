/*
 * View model for messages of unknown type, pairing an UnknownMessageView with UnknownMessageItem
 * instances.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.viewmodel;

import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.UnknownMessageView;
import com.ixsavan.wemay.lib.wmim_kit.message.model.UnknownRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.UnknownMessageItem;

/**
 * 用于显示未知消息
 */
public class UnknownMessageViewModel extends AbstractMessageViewModel<UnknownRawMessage> {
	
	private static final String TAG = "UnknownMessageViewModel";
	private static final boolean DEBUG = false;
	
	public UnknownMessageViewModel(UnknownMessageView view) {
		super(view);
	}
	
	/**
	 * Returns the narrower UnknownMessageItem; the base bindMessage builds one on each bind and
	 * passes it to the view.
	 */
	@Override
	protected UnknownMessageItem createItem(UnknownRawMessage message) {
		return new UnknownMessageItem(message);
	}
}
