/*
 * Contract for one revoke request: the message, its text, and a revoke call that reports through a
 * ResultCallback.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct;

import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public interface MessageRevokeStruct {

	WMMessage getMessage();

	String getText();

	void revoke(ResultCallback<WMMessage> callback);
}
