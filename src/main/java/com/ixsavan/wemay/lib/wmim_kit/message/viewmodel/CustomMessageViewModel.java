/*
 * View model for custom messages shown in a CustomMessageView; it builds a CustomMessageItem from
 * each raw message for the base class to bind.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.viewmodel;

import com.ixsavan.wemay.lib.wmim_kit.base.ObservableValue;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.CustomMessageView;
import com.ixsavan.wemay.lib.wmim_kit.message.model.CustomRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.CustomMessageItem;

/**
 * 用于界面层面显示自定义消息的视图模型
 */
public class CustomMessageViewModel extends AbstractMessageViewModel<CustomRawMessage> {
	
	private static final String TAG = "CustomMessageViewModel";
	private static final boolean DEBUG = false;
	
	public CustomMessageViewModel(CustomMessageView view) {
		super(view);
	}
	
	@Override
	protected CustomMessageItem createItem(CustomRawMessage message) {
		return new CustomMessageItem(message);
	}
	
	/**
	 * Only delegates to the base, so binding still builds a new item through createItem and passes
	 * it to the view.
	 */
	@Override
	public void bindMessage(ObservableValue<CustomRawMessage> m, CustomRawMessage message) {
		super.bindMessage(m, message);
	}
}
