/*
 * Spec registered under key 0. It reuses the custom-message path by wrapping each message in a
 * CustomMessageRevokeStruct.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.revoke.spec;

import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.CustomMessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public class RevokeNoneMessageSpec extends RevokeMessageSpec {

	private static final boolean DEBUG = false;
	private static final String TAG = "RevokeNoneMessageSpec";

	@Override
	protected int getRevokeType() {
		// Key 0 differs from key 2, so this spec and the custom spec sit side by side in SPECS and
		// share one revoke path.
		return 0;
	}

	@Override
	protected MessageRevokeStruct createStruct(WMMessage message) {
		// 目前是借用的自定义消息的撤回流程
		return new CustomMessageRevokeStruct(message);
	}
}
