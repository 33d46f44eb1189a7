package com.telnerex.common.entities;

/**
 * 站内信的一类（notifycenter 的 typeList）：类型、名称、图标、最新一条、未读数
 */
public class MessageInformation {
    /** 1 通知 2 交易 3 推荐资讯 4 医生 5 服务 */
    public String type;
    public String name;
    public String icon;
    public String text;
    public long createTime;
    public int unReadCount;
}
