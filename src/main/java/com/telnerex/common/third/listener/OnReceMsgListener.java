/*
 * A single callback that receives one newly arrived IM message.
 */
package com.telnerex.common.third.listener;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * TIM 新消息监听（TimSDK 分发给聊天页）
 */
public interface OnReceMsgListener {
    void onMsgArrived(V2TIMMessage msg);
}
