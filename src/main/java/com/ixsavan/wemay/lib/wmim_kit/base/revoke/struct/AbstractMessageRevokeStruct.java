/*
 * Base holder for the message being revoked and its text. The one-argument constructor takes the
 * text from getDefaultText, and the two-argument constructor takes it from the caller.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct;

import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public abstract class AbstractMessageRevokeStruct implements MessageRevokeStruct {

	private static final boolean DEBUG = false;
	private static final String TAG = "AbstractMessageRevokeStruct";

	protected WMMessage message;
	protected String text;

	protected AbstractMessageRevokeStruct(WMMessage message) {
		// getDefaultText is called during construction, so any override runs before the subclass's
		// own fields are initialized.
		initialize(message, getDefaultText());
	}

	protected AbstractMessageRevokeStruct(WMMessage message, String text) {
		initialize(message, text);
	}

	protected String getDefaultText() {
		return "";
	}

	protected void initialize(WMMessage message, String text) {
		this.message = message;
		this.text = text;
	}

	@Override
	public WMMessage getMessage() {
		return message;
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public void revoke(ResultCallback<WMMessage> callback) {
	}
}
