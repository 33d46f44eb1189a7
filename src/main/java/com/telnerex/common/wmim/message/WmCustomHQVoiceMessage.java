/*
 * Tags the SDK's high-quality voice message as a CustomMessage by subclassing it and passing raw
 * bytes to its byte-array constructor.
 */
package com.telnerex.common.wmim.message;

import com.ixsavan.wemay.lib.wmim_kit.base.protocol.custom.provider.message.CustomMessage;

import io.rong.message.HQVoiceMessage;

/**
 * 自定义消息
 * 自定义消息需继承自对应SDK的消息Model
 */
public class WmCustomHQVoiceMessage extends HQVoiceMessage implements CustomMessage {

    public WmCustomHQVoiceMessage(byte[] data) {
        super(data);
    }
}
