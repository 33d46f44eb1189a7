/*
 * Mutable model for one conversation row, filled through setters and read by the list holders and
 * the chat screens. Two values are derived rather than stored. getCategory falls back to the IM
 * manager's current channel type while no category is set, and getAtMessageCount folds the two @
 * flags into one code. compareTo orders by orderKey, largest first, so sorting a list of these
 * puts the highest key at the top.
 */
package com.ixsavan.wemay.lib.wmim_kit.conversation.base;

import androidx.annotation.NonNull;

import com.ixsavan.wemay.lib.wmim_sdk.WMIMManager;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

/**
 * 会话信息: 会话列表的一项, 也是聊天页的会话
 */
public class ConversationInfo implements Comparable<ConversationInfo> {
    private String uniqueId;
    private String conversationId;
    /** 会话类型: 1 单聊, 3 群聊 */
    private int conversationType;
    /** 通道类型, 未设置时为当前通道 */
    private int category = -1;
    /**
     * Kept as a CharSequence so styled text survives; getTitle and getTitleText give the plain and
     * the styled form.
     */
    private CharSequence title;
    private String avatarUrl;
    private int unreadCount;
    /**
     * Opaque payload; nothing in this class reads it.
     */
    private Object extra;
    private WMMessage lastMessage;
    private long lastMessageTime;
    private CharSequence lastMessageText;
    private boolean atMessage;
    private String atMessageText;
    private boolean atAll;
    private boolean unreadMention;
    private boolean group;
    private boolean top;
    private boolean draft;
    /**
     * Sort key used only by compareTo; a larger value sorts earlier.
     */
    private long orderKey;
    private String statusText;
    /**
     * Held as an int, so it is 0 when no style was set.
     */
    private int statusStyleResId;
    private String tagTextLeft;
    private String tagTextRight;

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * Same value as getConversationType; both read conversationType.
     */
    public int getType() {
        return conversationType;
    }

    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public int getCategory() {
        // Any negative category, including the default -1, means unset. The channel type is then
        // asked of WMIMManager on each call, so the result follows channel switches until
        // setCategory stores a value of 0 or more.
        return category >= 0 ? category : WMIMManager.getInstance().getCurrentChannelType();
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getTitle() {
        // Converts to a String, which drops any spans that getTitleText would keep; a null title
        // stays null.
        return title == null ? null : title.toString();
    }

    public CharSequence getTitleText() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public WMMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(WMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public CharSequence getLastMessageText() {
        return lastMessageText;
    }

    public void setLastMessageText(CharSequence lastMessageText) {
        this.lastMessageText = lastMessageText;
    }

    public boolean isAtMessage() {
        return atMessage;
    }

    public void setAtMessage(boolean atMessage) {
        this.atMessage = atMessage;
    }

    public String getAtMessageText() {
        return atMessageText;
    }

    public void setAtMessageText(String atMessageText) {
        this.atMessageText = atMessageText;
    }

    public boolean isAtAll() {
        return atAll;
    }

    public void setAtAll(boolean atAll) {
        this.atAll = atAll;
    }

    /**
     * @return 0 没有@, 1 @所有人, 2 @我
     */
    public int getAtMessageCount() {
        // atAll only matters when atMessage is true. For example, atMessage=true with atAll=false
        // gives 2, and atMessage=false gives 0 whatever atAll is.
        if (!atMessage) return 0;
        return atAll ? 1 : 2;
    }

    public boolean isUnreadMention() {
        return unreadMention;
    }

    public void setUnreadMention(boolean unreadMention) {
        this.unreadMention = unreadMention;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isDraft() {
        return draft;
    }

    public void setDraft(boolean draft) {
        this.draft = draft;
    }

    public long getOrderKey() {
        return orderKey;
    }

    public void setOrderKey(long orderKey) {
        this.orderKey = orderKey;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public int getStatusStyleResId() {
        return statusStyleResId;
    }

    public void setStatusStyleResId(int statusStyleResId) {
        this.statusStyleResId = statusStyleResId;
    }

    public String getTagTextLeft() {
        return tagTextLeft;
    }

    public void setTagTextLeft(String tagTextLeft) {
        this.tagTextLeft = tagTextLeft;
    }

    public String getTagTextRight() {
        return tagTextRight;
    }

    public void setTagTextRight(String tagTextRight) {
        this.tagTextRight = tagTextRight;
    }

    /**
     * 新的在前
     */
    @Override
    public int compareTo(@NonNull ConversationInfo other) {
        // The arguments are swapped so larger keys come first. With this.orderKey 100 and
        // other.orderKey 200, Long.compare(200, 100) is positive, so this sorts after other. Equal
        // keys compare as 0, so a stable sort such as Collections.sort keeps their earlier order.
        return Long.compare(other.orderKey, orderKey);
    }
}
