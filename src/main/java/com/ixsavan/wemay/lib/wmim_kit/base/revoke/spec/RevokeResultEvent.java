/*
 * Event that RevokeCallback posts after a successful revoke. Through MessageDeleteSource it
 * exposes the filled change record, which holds the old and the new message.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.revoke.spec;

import com.ixsavan.wemay.lib.wmim_kit.base.message.MessageDeleteSource;

public final class RevokeResultEvent implements MessageDeleteSource {

	public final ChangeInfo state;

	public RevokeResultEvent(ChangeInfo state) {
		this.state = state;
	}

	@Override
	public ChangeInfo getChangeInfo() {
		return state;
	}
}
