/*
 * Send spec that registers itself in SendMessageSpec.SPECS under key 4 when constructed. It wraps
 * the prepared SDK message in a PhonicRawMessage, passing that message for both message arguments.
 */
package com.ixsavan.wemay.lib.wmim_kit.task.send.spec;

import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.message.model.PhonicRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public class PhonicSendSpec extends SendMessageSpec {
    public PhonicSendSpec() {
        super(4);
    }

    @Override
    protected RawMessage wrap(MessageSendStruct struct, WMMessage message) {
        return new PhonicRawMessage(null, struct, null, message, message);
    }
}
