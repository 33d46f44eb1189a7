/*
 * Spare-message model that adds nothing to RawMessage. It inherits the empty dispatch and
 * complete, so dispatching it sends nothing, and it is built only through the five-argument
 * constructor, which leaves both ids null.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.model;

import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

/**
 * 备用消息
 *
 */
public final class SpareRawMessage extends RawMessage {


    private final static String TAG = "RawSpareMessage";
    private final static boolean DEBUG = false;


    public SpareRawMessage(MessageContext owner, MessageSendStruct chatInfo, MessageRevokeStruct dataSrouce,
                           WMMessage message, WMMessage referenceMessage) {
        super(owner, chatInfo, dataSrouce, message, referenceMessage);
    }


}
