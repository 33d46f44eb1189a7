/*
 * Sends a text message by passing itself and the listener to the text send task; the constructors
 * only forward to the base class.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.message.send;

import com.ixsavan.wemay.lib.wmim_kit.task.SendTaskFacet;
import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;

public class TextMessageSendStruct extends AbstractMessageSendStruct {

    private static final String TAG = "TextMessageSendStruct";

    private final static boolean DEBUG = false;

    public TextMessageSendStruct(MessageBase target, Object payload) {
        super(target, payload);
    }

    @Override
    public void send(MessageSendListener listener) {
        SendTaskFacet.createTextSendTask(this, listener);
    }

    /**
     * Use this form to give an explicit session id and message type instead of the empty-string
     * defaults.
     */
    public TextMessageSendStruct(MessageBase target, String sessionId, String messageType, Object payload) {
        super(target, sessionId, messageType, payload);
    }
}
