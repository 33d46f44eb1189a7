/*
 * Revoke spec registered under key 4. It wraps each message in a PhonicMessageRevokeStruct, whose
 * revoke hands the work to RevokeTaskFacet.createPhonicRevokeTask.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.revoke.spec;

import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.PhonicMessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public class RevokePhonicMessageSpec extends RevokeMessageSpec {

	private static final boolean DEBUG = false;
	private static final String TAG = "RevokePhonicMessageSpec";

	@Override
	protected int getRevokeType() {
		// The base constructor reads this once and uses it as the SPECS key.
		return 4;
	}

	@Override
	protected MessageRevokeStruct createStruct(WMMessage message) {
		return new PhonicMessageRevokeStruct(message);
	}
}
