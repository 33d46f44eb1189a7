package com.telnerex.common.entities;

/**
 * 订单对应的会话 (dprs/order/target/oc): chatType 1 私聊, 2/3 群聊
 */
public class DoctorOrderResult {

    public int chatType;
    /**
     * The private peer or group id, depending on chatType.
     */
    public String targetId;
}
