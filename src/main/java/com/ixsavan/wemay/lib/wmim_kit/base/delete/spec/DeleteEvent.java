/*
 * Event posted after a successful delete. It holds the ChangeInfo with the old and new message,
 * readable through payload or getChangeInfo.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.delete.spec;

import com.ixsavan.wemay.lib.wmim_kit.base.message.MessageRevokeSource;

public final class DeleteEvent implements MessageRevokeSource {
    public final ChangeInfo payload;

    public DeleteEvent(ChangeInfo payload) {
        this.payload = payload;
    }

    @Override
    public final ChangeInfo getChangeInfo() {
        return payload;
    }
}
