/*
 * Revoke spec registered under key 8. It wraps each message in an EmojiMessageRevokeStruct, whose
 * revoke hands the work to RevokeTaskFacet.createEmojiRevokeTask.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.revoke.spec;

import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.EmojiMessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public class RevokeEmojiMessageSpec extends RevokeMessageSpec {

	private static final boolean DEBUG = false;
	private static final String TAG = "RevokeEmojiMessageSpec";

	@Override
	protected int getRevokeType() {
		// The base constructor reads this once and uses it as the SPECS key.
		return 8;
	}

	@Override
	protected MessageRevokeStruct createStruct(WMMessage message) {
		return new EmojiMessageRevokeStruct(message);
	}
}
