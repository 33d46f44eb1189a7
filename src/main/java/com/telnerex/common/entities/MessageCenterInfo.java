/*
 * Holds one message-center row of any type in a final field, set once by the constructor.
 */
package com.telnerex.common.entities;

/**
 * 消息中心的一行：一类通知（MessageBean）、一类站内信（MessageInformation）或一个会话
 */
public class MessageCenterInfo<T> {
    private final T t;

    public MessageCenterInfo(T t) {
        this.t = t;
    }

    public T getT() {
        return t;
    }
}
