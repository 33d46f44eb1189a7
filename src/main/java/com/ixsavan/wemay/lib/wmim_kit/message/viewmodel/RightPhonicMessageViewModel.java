/*
 * Voice-message view model for a RightPhonicMessageView, producing PhonicMessageItem instances
 * like its counterpart for PhonicMessageView.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.viewmodel;

import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.RightPhonicMessageView;
import com.ixsavan.wemay.lib.wmim_kit.message.model.PhonicRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.PhonicMessageItem;

/**
 * UI层面的对应的语音消息的消息视图模型
 */
public class RightPhonicMessageViewModel extends AbstractMessageViewModel<PhonicRawMessage> {
	
	private static final String TAG = "RightPhonicMessageViewModel";
	private static final boolean DEBUG = false;
	
	/**
	 * The typed view is handed to the base, which keeps it as the final view field for binding and
	 * status updates.
	 */
	public RightPhonicMessageViewModel(RightPhonicMessageView view) {
		super(view);
	}
	
	
	@Override
	protected PhonicMessageItem createItem(PhonicRawMessage message) {
		return new PhonicMessageItem(message);
	}
}
