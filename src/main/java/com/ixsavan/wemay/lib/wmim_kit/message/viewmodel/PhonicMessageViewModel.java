/*
 * View model for voice messages that connects a PhonicMessageView with PhonicMessageItem instances
 * built from raw messages.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.viewmodel;

import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.PhonicMessageView;
import com.ixsavan.wemay.lib.wmim_kit.message.model.PhonicRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.PhonicMessageItem;

/**
 * UI层面的对应的语音消息的消息视图模型
 */
public class PhonicMessageViewModel extends AbstractMessageViewModel<PhonicRawMessage> {
	
	private static final String TAG = "PhonicMessageViewModel";
	private static final boolean DEBUG = false;
	
	public PhonicMessageViewModel(PhonicMessageView view) {
		super(view);
	}
	
	
	/**
	 * A new item is built for each bindMessage call in the base class.
	 */
	@Override
	protected PhonicMessageItem createItem(PhonicRawMessage message) {
		return new PhonicMessageItem(message);
	}
}
