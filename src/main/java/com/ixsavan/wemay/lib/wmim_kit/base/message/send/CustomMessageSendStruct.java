/*
 * Sends a custom message by handing itself and the listener to the custom send task; the
 * constructors only forward to the base class.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.message.send;

import com.ixsavan.wemay.lib.wmim_kit.task.SendTaskFacet;
import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;

/**
 * 自定义消息
 */
public class CustomMessageSendStruct extends AbstractMessageSendStruct {

    private static final String TAG = "CustomMessageSendStruct";
    private final static boolean DEBUG = false;

    public CustomMessageSendStruct(MessageBase target, Object payload) {
        super(target, payload);
    }

    @Override
    public void send(MessageSendListener listener) {
        SendTaskFacet.createCustomSendTask(this, listener);
    }

    /**
     * Use this form to give an explicit session id and message type instead of the empty-string
     * defaults.
     */
    public CustomMessageSendStruct(MessageBase target, String sessionId, String messageType, Object payload) {
        super(target, sessionId, messageType, payload);
    }
}
