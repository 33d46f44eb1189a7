/*
 * Image-message model that adds a remembered width and height to RawMessage, resizes a view to
 * them, reports readiness from the send struct, and dispatches through SendMessageUtils.sendImage.
 * The size starts at 0 by 0 until a setter is called. Because copyWith shallow-clones, a copy
 * carries the size over.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.model;

import android.view.View;

import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.imageprovider.ImageProviderFacet;
import com.ixsavan.wemay.lib.wmim_kit.message2.SendMessageUtils;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

/**
 * 图片消息
 *
 */
public final class ImageRawMessage extends RawMessage {


    private final static String TAG = "RawImageMessage";
    private final static boolean DEBUG = false;

    /**
     * Both values stay 0 until set, and a 0 in either one makes applySizeTo do nothing.
     */
    private int width;
    private int height;


    public ImageRawMessage(MessageContext owner, MessageSendStruct chatInfo, MessageRevokeStruct dataSrouce,
                           WMMessage message, WMMessage referenceMessage) {
        super(owner, chatInfo, dataSrouce, message, referenceMessage);
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    /**
     * 发送信息是否已准备就绪
     *
     * @return 是否已准备就绪
     */
    public boolean isReady() {
        // Readiness is whatever the send struct's isEnabled reports. When null was passed as
        // chatInfo, it is false.
        final MessageSendStruct struct = getChatInfo();
        if (null != struct) {
            return struct.isEnabled();
        }
        return false;
    }

    /**
     * 根据属性记录的尺寸，应用到指定的视图
     *
     * @param target 展示控件
     */
    public void applySizeTo(View target) {
        // Example: after setSize(320, 0) the view is left alone. After setSize(320, 240), a
        // provider built from 320 by 240 sizes it.
        if (0 != width && 0 != height) {
            ImageProviderFacet.createProvider(width, height).applySize(target);
        }
    }


    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Width is stored before height, and neither value is checked.
     */
    public void setSize(int width, int height) {
        setWidth(width);
        setHeight(height);
    }


    @Override
    public void dispatch() {
        // Sends the held message, not the reference one, with a null first argument and true.
        SendMessageUtils.sendImage(null, getMessage2(), true);
    }

    @Override
    public void complete() {

    }

}
