/*
 * System card content for a consultation chat: a code, a view level, titles, a description, an
 * icon and links, plus the order and message ids it belongs to.
 */
package com.telnerex.common.entities.tim;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * 问诊聊天里的系统卡片（预诊信息、处方审核、提示、通用卡片）：自定义消息 content 的内容
 */
public class WmSysNotificationData extends MessageInfo {
    public int code;
    public int lookLevel;
    public String title;
    public String leftTitle;
    public String desc;
    public String rightMore;
    public String iconUrl;
    public String jumpUrl;
    public String patientUrl;
    public String orderId;
    public String messageId;
}
