/*
 * Summary of one message-center category: type codes, latest content and its date, a count and a
 * redirect link.
 */
package com.telnerex.common.entities;

/**
 * 消息中心：一类消息的汇总
 */
public class MessageBean {
    public int type;
    public int sendType;
    public int templateType;
    public String templateTypeName;
    public String content;
    public String messageSendDate;
    public int messageCount;
    public String redirectUrl;
}
