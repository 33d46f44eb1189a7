/*
 * Revoke spec registered under key 1. It wraps each message in a TextMessageRevokeStruct, whose
 * revoke hands the work to RevokeTaskFacet.createTextRevokeTask.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.revoke.spec;

import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.TextMessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public class RevokeTextMessageSpec extends RevokeMessageSpec {

	private static final boolean DEBUG = false;
	private static final String TAG = "RevokeTextMessageSpec";

	@Override
	protected int getRevokeType() {
		// The base constructor reads this once and uses it as the SPECS key.
		return 1;
	}

	@Override
	protected MessageRevokeStruct createStruct(WMMessage message) {
		return new TextMessageRevokeStruct(message);
	}
}
