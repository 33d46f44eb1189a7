/*
 * Emoji-message model that keeps all its state in RawMessage and adds only sending. dispatch
 * passes the held message to SendMessageUtils.sendObject, and complete is left empty.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.model;

import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_kit.message2.SendMessageUtils;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

/**
 * 表情消息
 *
 */
public final class EmojiRawMessage extends RawMessage {


    private final static String TAG = "RawEmojiMessage";
    private final static boolean DEBUG = false;


    public EmojiRawMessage(MessageContext owner, MessageSendStruct chatInfo, MessageRevokeStruct dataSrouce,
                           WMMessage message, WMMessage referenceMessage) {
        super(owner, chatInfo, dataSrouce, message, referenceMessage);
    }


    @Override
    public void dispatch() {
        // Sends the message from getMessage2, not the reference message, with a null first
        // argument and true. If no message is set, null is what gets passed.
        SendMessageUtils.sendObject(null, getMessage2(), true);
    }

    @Override
    public void complete() {

    }

}
