/*
 * Custom-message model that keeps all its state and accessors in RawMessage and adds only sending.
 * dispatch hands the held message to SendMessageUtils.sendCustom, and complete has no work here.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.model;

import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_kit.message2.SendMessageUtils;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

/**
 * 自定义消息
 *
 */
public final class CustomRawMessage extends RawMessage {


    private final static String TAG = "RawCustomMessage";
    private final static boolean DEBUG = false;


    public CustomRawMessage(MessageContext owner, MessageSendStruct chatInfo, MessageRevokeStruct dataSrouce,
                            WMMessage message, WMMessage referenceMessage) {
        super(owner, chatInfo, dataSrouce, message, referenceMessage);
    }


    @Override
    public void dispatch() {
        // Sends the message set by init or setMessages, not the reference message. A null first
        // argument and true are passed with it, whatever they mean to the utility.
        SendMessageUtils.sendCustom(null, getMessage2(), true);
    }

    @Override
    public void complete() {
    }

}
