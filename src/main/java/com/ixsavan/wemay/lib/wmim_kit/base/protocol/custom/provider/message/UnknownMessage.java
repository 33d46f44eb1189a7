/*
 * Keeps the raw bytes of a custom message whose type is not registered, storing the array exactly
 * as passed to the constructor.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.protocol.custom.provider.message;

/**
 * 未注册标识的自定义消息内容，保留原始数据
 */
public class UnknownMessage implements CustomMessage {
    private final byte[] data;

    public UnknownMessage(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
