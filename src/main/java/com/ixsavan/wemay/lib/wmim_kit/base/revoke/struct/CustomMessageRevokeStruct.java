/*
 * Struct for custom messages, also used by RevokeNoneMessageSpec. Its revoke passes itself and the
 * callback to RevokeTaskFacet.createCustomRevokeTask. Without a text argument, the text is the
 * base default, an empty string.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct;

import com.ixsavan.wemay.lib.wmim_kit.task.RevokeTaskFacet;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public class CustomMessageRevokeStruct extends AbstractMessageRevokeStruct {

	private static final boolean DEBUG = false;
	private static final String TAG = "CustomMessageRevokeStruct";

	public CustomMessageRevokeStruct(WMMessage message) {
		super(message);
	}

	public CustomMessageRevokeStruct(WMMessage message, String text) {
		super(message, text);
	}

	@Override
	public void revoke(ResultCallback<WMMessage> callback) {
		RevokeTaskFacet.createCustomRevokeTask(this, callback);
	}
}
