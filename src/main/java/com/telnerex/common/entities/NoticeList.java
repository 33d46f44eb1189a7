/*
 * Wraps the MessageBean list in messageVOS; it is null until set.
 */
package com.telnerex.common.entities;

import java.util.List;

public class NoticeList {
    /**
     * 消息
     */
    public List<MessageBean> messageVOS;
}
