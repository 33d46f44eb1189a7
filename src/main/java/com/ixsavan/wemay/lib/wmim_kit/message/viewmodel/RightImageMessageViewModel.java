/*
 * Image-message view model for a RightImageMessageView; item creation matches the image view
 * model, and only the view type differs.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.viewmodel;

import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.RightImageMessageView;
import com.ixsavan.wemay.lib.wmim_kit.message.model.ImageRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.ImageMessageItem;

/**
 * 用于显示图片消息的实体消息绑定类
 */
public class RightImageMessageViewModel extends AbstractMessageViewModel<ImageRawMessage> {
	
	private static final String TAG = "RightImageMessageViewModel";
	private static final boolean DEBUG = false;
	
	public RightImageMessageViewModel(RightImageMessageView view) {
		super(view);
	}
	
	/**
	 * Each bind through the base class produces a fresh ImageMessageItem.
	 */
	@Override
	protected ImageMessageItem createItem(ImageRawMessage message) {
		return new ImageMessageItem(message);
	}
	
}
