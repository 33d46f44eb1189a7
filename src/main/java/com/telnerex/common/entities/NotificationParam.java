package com.telnerex.common.entities;

import com.google.gson.annotations.SerializedName;

/**
 * 扩展参数
 */
public class NotificationParam {
    /**
     * H5跳转地址
     */
    @SerializedName(value = "jumpUrl")
    public String jumpUrl;

    /**
     * 发送者
     */
    @SerializedName(value = "sender")
    public String sender;
}
