/*
 * Sends an emoji message through the emoji send task. The int-and-bytes constructors wrap their
 * arguments in an EmojiPayload before passing it to the base class; the Object constructors take
 * any payload.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.message.send;

import com.ixsavan.wemay.lib.wmim_kit.task.SendTaskFacet;
import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;

/**
 * 表情消息
 */
public class EmojiMessageSendStruct extends AbstractMessageSendStruct {


    private static final String TAG = "EmojiMessageSendStruct";
    private final static boolean DEBUG = false;

    public EmojiMessageSendStruct(MessageBase target, int type, byte[] data) {
        // The byte array is stored by reference in the payload, so later changes to it are seen by
        // the send task.
        this(target, new EmojiPayload(type, data));
    }

    public EmojiMessageSendStruct(MessageBase target, Object payload) {
        super(target, payload);
    }

    @Override
    public void send(MessageSendListener listener) {
        SendTaskFacet.createEmojiSendTask(this, listener);
    }

    public EmojiMessageSendStruct(MessageBase target, String sessionId, String messageType, int type, byte[] data) {
        this(target, sessionId, messageType, new EmojiPayload(type, data));
    }

    public EmojiMessageSendStruct(MessageBase target, String sessionId, String messageType, Object payload) {
        super(target, sessionId, messageType, payload);
    }

    /**
     * Plain holder pairing an emoji type code with its raw bytes; both fields are public and can
     * be changed after construction.
     */
    public static class EmojiPayload {
        public int type;
        public byte[] data;

        public EmojiPayload(int type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }
}
