/*
 * Callbacks that a send task uses to report the start, progress, success or failure of sending one
 * message, each with the originating struct and its raw message.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.message.send;

import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public interface MessageSendListener {

    // 消息开始发送
    void onSend(MessageSendStruct messageStruct, RawMessage rawMessage);

    // 消息发送成功
    void onSuccess(MessageSendStruct messageStruct, RawMessage rawMessage, WMMessage wmMessage);

    // 消息发送失败
    void onError(MessageSendStruct messageStruct, RawMessage rawMessage, int errorCode, String errorMessage);

    // 消息发送进度
    void onProgress(MessageSendStruct messageStruct, RawMessage rawMessage, int progress);

}
