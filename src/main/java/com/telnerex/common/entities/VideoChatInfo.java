package com.telnerex.common.entities;

import java.io.Serializable;

/**
 * 页面 startChat 的参数: 会话对象, 类型 (1 私聊), 标题, 订单
 */
public class VideoChatInfo implements Serializable {

    public String targetId;
    public String chatType;
    public String chatTitle;
    public String orderId;
}
