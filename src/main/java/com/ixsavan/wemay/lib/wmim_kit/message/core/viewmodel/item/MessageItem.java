/*
 * Generic wrapper that gives view binding typed access to a RawMessage, with null-tolerant
 * accessors for the send status, the data operator and the text. Each subclass fixes T to one raw
 * message type.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item;

import com.ixsavan.wemay.lib.wmim_kit.message.data.MessageDataOperator;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.status.SendStatus;

/**
 * 消息视图项：消息视图绑定时使用的原消息包装
 */
public class MessageItem<T extends RawMessage> {
    protected final T message;

    public MessageItem(T message) {
        this.message = message;
    }

    /**
     * getMessage and getRawMessage return the same object.
     */
    public T getMessage() {
        return message;
    }

    public T getRawMessage() {
        return message;
    }

    public SendStatus getSendStatus() {
        return message == null ? null : message.getStatus();
    }

    public MessageDataOperator getDataOperator() {
        return message == null ? null : message.getProcessor();
    }

    /** 消息文本内容 */
    public String getText() {
        try {
            // A null anywhere in the chain, or a message without a text element, ends in the catch
            // and returns null.
            return message.getReferenceMessage().getMessage().getTextElem().getText();
        } catch (Exception e) {
            return null;
        }
    }
}
