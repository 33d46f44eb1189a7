/*
 * Revoke spec registered under key 2. It wraps each message in a CustomMessageRevokeStruct, whose
 * revoke hands the work to RevokeTaskFacet.createCustomRevokeTask.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.revoke.spec;

import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.CustomMessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public class RevokeCustomMessageSpec extends RevokeMessageSpec {

	private static final boolean DEBUG = false;
	private static final String TAG = "RevokeCustomMessageSpec";

	@Override
	protected int getRevokeType() {
		// The base constructor reads this once and uses it as the SPECS key.
		return 2;
	}

	@Override
	protected MessageRevokeStruct createStruct(WMMessage message) {
		return new CustomMessageRevokeStruct(message);
	}
}
