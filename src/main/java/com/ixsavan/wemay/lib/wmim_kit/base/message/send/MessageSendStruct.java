/*
 * Contract for a message waiting to be sent: read accessors for its data, send to start a task,
 * and methods to bind or refresh the underlying WMMessage for retries.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.message.send;

import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;
import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;

import java.util.Map;

/**
 * 待发送消息
 */
public interface MessageSendStruct {

    Object getPayload();

    MessageBase getTarget();

    String getMessageType();

    boolean isEnabled();

    void send(MessageSendListener listener);

    void setMessage(WMMessage message);

    Map<String, Object> getExtras();

    String getSessionId();

    /**
     * Returns the struct itself so the call can be chained.
     */
    MessageSendStruct setEnabled(boolean enabled);

    /**
     * Refreshes the data of an already bound message rather than replacing it.
     */
    void updateMessage(WMMessage message);

    WMMessage getMessage();

    // 已有消息的重发
    boolean isRetry();

    // 发送中标记，发送完成后清除
    void setSending(boolean sending);
}
