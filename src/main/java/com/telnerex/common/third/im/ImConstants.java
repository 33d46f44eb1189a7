package com.telnerex.common.third.im;

import com.telnerex.common.utils.DeviceIdUtils;

/**
 * IM 常量
 */
public class ImConstants {

    /**
     * 本设备的客户端id，用于识别自己发出的音视频指令
     */
    public static final String CLIENT_ID = DeviceIdUtils.buildHardwareId();

    /**
     * 当前打开的会话/服务id
     */
    public static String currentServiceId = "";
}
