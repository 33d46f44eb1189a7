/*
 * Read-only conversation tag with id, name and type; the type is a string, so compare it with "2"
 * or "3" as text.
 */
package com.telnerex.common.entities;

/**
 * 会话标签：tagType 2 业务标签（会话状态），3 机构标签
 */
public class MessageConversationLabelInfo {
    private String tagId;
    private String tagName;
    private String tagType;

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTagType() {
        return tagType;
    }
}
