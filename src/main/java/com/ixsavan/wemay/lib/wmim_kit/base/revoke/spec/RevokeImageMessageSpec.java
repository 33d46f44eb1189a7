/*
 * Revoke spec registered under key 3. It wraps each message in an ImageMessageRevokeStruct, whose
 * revoke hands the work to RevokeTaskFacet.createImageRevokeTask.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.revoke.spec;

import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.ImageMessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public class RevokeImageMessageSpec extends RevokeMessageSpec {

	private static final boolean DEBUG = false;
	private static final String TAG = "RevokeImageMessageSpec";

	@Override
	protected int getRevokeType() {
		// The base constructor reads this once and uses it as the SPECS key.
		return 3;
	}

	@Override
	protected MessageRevokeStruct createStruct(WMMessage message) {
		return new ImageMessageRevokeStruct(message);
	}
}
