/*
 * Describes this device for push: phone, platform, device id, channel, push client id and a custom
 * tag, all set at once by the constructor.
 */
package com.telnerex.common.entities;

/**
 * 推送设备信息
 */
public class SyncCidParam {
    public String phone;
    public String platform;
    public String deviceId;
    public String channel;
    public String cid;
    public String customTag;

    /**
     * All six parameters are strings in field order; swapping two still compiles but sends the
     * wrong values.
     */
    public SyncCidParam(String phone, String platform, String deviceId, String channel, String cid, String customTag) {
        this.phone = phone;
        this.platform = platform;
        this.deviceId = deviceId;
        this.channel = channel;
        this.cid = cid;
        this.customTag = customTag;
    }
}
