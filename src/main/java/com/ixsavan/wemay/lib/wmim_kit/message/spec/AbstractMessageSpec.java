/*
 * Base for the message specs: each constructor registers the spec in REGISTRY under its type, and
 * configure stamps the status, chat info and data source onto a raw message.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.spec;

import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.status.SendStatus;

public abstract class AbstractMessageSpec implements MessageSpec {

    private static final String NAME = "WMIMAbstractMessageSpec";

    private static final boolean DEBUG = false;

    public AbstractMessageSpec() {
        // This runs before subclass fields are set, so getType must return a constant.
        // SparseArray.put replaces an existing entry, so a second instance with the same type
        // replaces the first.
        REGISTRY.put(getType(), this);
    }

    protected RawMessage configure(RawMessage rawMessage, SendStatus sendStatus, MessageSendStruct sendStruct, MessageRevokeStruct revokeStruct) {
        return rawMessage.setStatus(sendStatus)
                .setChatInfo(sendStruct)
                .setDataSource(revokeStruct);
    }

    protected abstract int getType();

}
