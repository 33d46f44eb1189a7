/*
 * Send spec that registers itself in SendMessageSpec.SPECS under key 2 when constructed. It wraps
 * the prepared SDK message in a CustomRawMessage, passing that message for both message arguments.
 */
package com.ixsavan.wemay.lib.wmim_kit.task.send.spec;

import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.message.model.CustomRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public class CustomSendSpec extends SendMessageSpec {
    public CustomSendSpec() {
        super(2);
    }

    @Override
    protected RawMessage wrap(MessageSendStruct struct, WMMessage message) {
        return new CustomRawMessage(null, struct, null, message, message);
    }
}
