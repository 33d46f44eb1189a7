/*
 * Serializable generic holder that pairs an int type code with a payload of any type; the
 * constants are the declared type codes.
 */
package com.tencent.qcloud.tim.uikit.entity;

import java.io.Serializable;

/**
 * IM 业务类型
 */
public class ImBusinessType<T> implements Serializable {


    /**
     * 业务类型  1 视频语音呼叫
     */
    public static final int TYPE_VIDEO = 1;



    /**
     * 自定义消息实体
     */
    public static final int TYPE_CARD         = 1;
    public  T   content;
    public  int type;

}
