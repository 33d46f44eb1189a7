package com.ixsavan.wemay.lib.wmim_kit.message.status;

/**
 * 消息的发送状态
 */

public enum SendStatus {
    /**
     * 消息发送中
     */
    SEND,
    /**
     * 消息发送失败
     */
    FAIL,
    /**
     * 消息已发送成功
     */
    SUCCESS
}
