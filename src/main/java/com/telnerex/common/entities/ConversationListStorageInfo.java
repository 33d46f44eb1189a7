/*
 * A plain holder for one conversation list item's server data; its labels are kept both as full
 * tag lists and as picked single values.
 */
package com.telnerex.common.entities;

import java.util.List;

/**
 * 会话列表项的服务端信息（标题、头像、标签、关注），缓存在 ConversationListStorage
 */
public class ConversationListStorageInfo {
    public String targetId;
    public String groupId;
    public String title;
    public String url;
    public boolean followed;
    public long stamp;
    /** 业务标签（类型 2）的第一个：会话状态，如“待回复” */
    public String status;
    /** 机构标签（类型 3）的前两个 */
    public String labelFirst;
    public String labelSecond;
    public List<String> institutionTag;
    public List<String> businessTag;
}
