/*
 * Sends an image message by passing itself and the listener to the image send task; the
 * constructors only forward to the base class.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.message.send;

import com.ixsavan.wemay.lib.wmim_kit.task.SendTaskFacet;
import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;

/**
 * 图片消息发送
 */
public class ImageMessageSendStruct extends AbstractMessageSendStruct {

    private static final String TAG = "ImageMessageSendStruct";
    private final static boolean DEBUG = false;

    public ImageMessageSendStruct(MessageBase target, Object payload) {
        super(target, payload);
    }

    @Override
    public void send(MessageSendListener listener) {
        SendTaskFacet.createImageSendTask(this, listener);
    }

    /**
     * Use this form to give an explicit session id and message type instead of the empty-string
     * defaults.
     */
    public ImageMessageSendStruct(MessageBase target, String sessionId, String messageType, Object payload) {
        super(target, sessionId, messageType, payload);
    }
}
