/*
 * View model for image messages shown in an ImageMessageView; the base class handles binding and
 * status, and this class only supplies the item.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.viewmodel;

import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.ImageMessageView;
import com.ixsavan.wemay.lib.wmim_kit.message.model.ImageRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.ImageMessageItem;

/**
 * 用于显示图片消息的实体消息绑定类
 */
public class ImageMessageViewModel extends AbstractMessageViewModel<ImageRawMessage> {
	
	private static final String TAG = "ImageMessageViewModel";
	private static final boolean DEBUG = false;
	
	public ImageMessageViewModel(ImageMessageView view) {
		super(view);
	}
	
	/**
	 * Returns the narrower ImageMessageItem, which the override allows because it is a MessageItem
	 * of ImageRawMessage.
	 */
	@Override
	protected ImageMessageItem createItem(ImageRawMessage message) {
		return new ImageMessageItem(message);
	}
	
}
