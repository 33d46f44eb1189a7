/*
 * Send spec that registers itself in SendMessageSpec.SPECS under key 3 when constructed. It wraps
 * the prepared SDK message in an ImageRawMessage, passing that message for both message arguments.
 */
package com.ixsavan.wemay.lib.wmim_kit.task.send.spec;

import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.message.model.ImageRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public class ImageSendSpec extends SendMessageSpec {
    public ImageSendSpec() {
        super(3);
    }

    @Override
    protected RawMessage wrap(MessageSendStruct struct, WMMessage message) {
        return new ImageRawMessage(null, struct, null, message, message);
    }
}
