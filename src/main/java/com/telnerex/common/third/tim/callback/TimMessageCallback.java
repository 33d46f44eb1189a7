/*
 * Receives card taps from the consultation chat page: a JSON form still to fill in, or an order
 * and message to view.
 */
package com.telnerex.common.third.tim.callback;

/**
 * 问诊聊天页收到的预诊卡片点击：待填写的内容（json），或要查看的订单与消息
 */
public interface TimMessageCallback {
    void onJsonMessage(String jsonStr);

    void onOrderMessage(String orderID, String msgID);
}
