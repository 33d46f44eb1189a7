/*
 * Spec registered under key 4. It builds a PhonicRawMessage from the message held in the revoke
 * struct, and the base class then attaches that struct as the data source.
 */
package com.ixsavan.wemay.lib.wmim_kit.delete.spec;

import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_kit.message.model.PhonicRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public class PhonicMessageSpec extends AbstractMessageSpec {

    private static final String TAG = "PhonicMessageSpec";

    private static final boolean DEBUG = false;

    @Override
    protected RawMessage newProcessor(WMMessage message, MessageRevokeStruct revokeStruct) {
        // Passes null for the first two constructor arguments and the same message as both the
        // fourth and the fifth.
        return new PhonicRawMessage(null, null, revokeStruct, message, message);
    }

    @Override
    protected WMMessage extractMessage(MessageRevokeStruct revokeStruct) {
        return revokeStruct.getMessage();
    }

    @Override
    protected int getMessageType() {
        // This is the registry key. It differs from the other specs' keys (1, 2, 3, 8), so no spec
        // replaces another.
        return 4;
    }
}
