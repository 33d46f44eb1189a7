/*
 * Spec registered under key -2. Its createStruct returns null, so no type-specific revoke task is
 * attached to this key.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.revoke.spec;

import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public class RevokeTipsMessageSpec extends RevokeMessageSpec {

	private static final boolean DEBUG = false;
	private static final String TAG = "RevokeTipsMessageSpec";

	@Override
	protected int getRevokeType() {
		return -2;
	}

	@Override
	protected MessageRevokeStruct createStruct(WMMessage message) {
		return null;
	}
}
