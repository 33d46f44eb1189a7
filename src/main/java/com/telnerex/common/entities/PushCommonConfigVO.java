package com.telnerex.common.entities;

import androidx.annotation.Keep;

/**
 * 推送通用配置
 */
@Keep
public class PushCommonConfigVO {
    /**
     * 推送通道
     */
    public String pushChannel;
    /**
     * IM开关(1 开启)
     */
    public String imSwitch;
    /**
     * 埋点开关[1. 开启 其他 关闭，默认关闭]
     */
    public String dataTrackingSwitch;
}
