/*
 * Sends a voice message through the voice send task. PhonicPayload carries the file path and
 * duration; this class never creates one, so callers fill in its fields and pass it as the
 * payload.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.message.send;

import com.ixsavan.wemay.lib.wmim_kit.task.SendTaskFacet;
import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;

/**
 * 语音消息
 */
public class PhonicMessageSendStruct extends AbstractMessageSendStruct {

    private static final String TAG = "PhonicMessageSendStruct";
    private final static boolean DEBUG = false;

    public PhonicMessageSendStruct(MessageBase target, Object payload) {
        super(target, payload);
    }

    @Override
    public void send(MessageSendListener listener) {
        // The payload is passed on unchecked; it is up to the voice send task to accept or reject
        // it.
        SendTaskFacet.createPhonicSendTask(this, listener);
    }

    public PhonicMessageSendStruct(MessageBase target, String sessionId, String messageType, Object payload) {
        super(target, sessionId, messageType, payload);
    }

    /**
     * Has no constructor, so path and duration must be set directly after creation.
     */
    public static class PhonicPayload {
        public String path;
        public int duration;
    }
}
