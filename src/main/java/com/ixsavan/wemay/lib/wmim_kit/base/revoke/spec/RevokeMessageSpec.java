/*
 * Base for the per-type specs. Each instance registers itself in SPECS under its type key, and
 * revoke builds a type-specific struct and runs it with a callback that carries a fresh change
 * record.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.revoke.spec;

import com.ixsavan.wemay.lib.wmim_kit.base.message.MessageDeleteSource;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public abstract class RevokeMessageSpec implements RevokeSpec {

	private static final boolean DEBUG = false;
	private static final String TAG = "AbstractRevokeMessageSpec";

	public RevokeMessageSpec() {
		// This runs before the subclass fields are set, so getRevokeType must not depend on
		// instance state. A later spec with the same key replaces the earlier one.
		SPECS.put(getRevokeType(), this);
	}

	protected abstract int getRevokeType();

	protected abstract MessageRevokeStruct createStruct(WMMessage message);

	@Override
	public void revoke(WMMessage message) {
		MessageDeleteSource.ChangeInfo state = new MessageDeleteSource.ChangeInfo();
		state.oldMessage = message;
		createStruct(message).revoke(new RevokeCallback(RevokeMessageSpec.this, state));
	}
}
