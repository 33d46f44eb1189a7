/*
 * Counterpart of the custom-message view model for a RightCustomMessageView; it builds the same
 * CustomMessageItem and differs only in the view it takes.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.viewmodel;

import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.RightCustomMessageView;
import com.ixsavan.wemay.lib.wmim_kit.message.model.CustomRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.CustomMessageItem;

/**
 * 用于显示右侧自定义消息的角色抽象层实现
 */
public class RightCustomMessageViewModel extends AbstractMessageViewModel<CustomRawMessage> {
	
	private static final String TAG = "RightCustomMessageViewModel";
	private static final boolean DEBUG = false;
	
	public RightCustomMessageViewModel(RightCustomMessageView view) {
		super(view);
	}
	
	/**
	 * Invoked by the base bindMessage for each newly bound message.
	 */
	@Override
	protected CustomMessageItem createItem(CustomRawMessage message) {
		return new CustomMessageItem(message);
	}
}
