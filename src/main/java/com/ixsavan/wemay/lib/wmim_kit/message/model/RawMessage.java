/*
 * Base model for one chat message. It holds a displayed WMMessage and a reference WMMessage, local
 * and remote ids, send status, retry count, send and revoke structs, optional extras, an operator
 * and a parent, all as plain mutable fields. Subtypes supply dispatch and complete, which do
 * nothing here. copyWith builds a variant by shallow cloning and re-running init, so every field
 * except the two ids and two messages is carried over from the source. The owning MessageContext
 * is fixed at construction and feeds getConversation and isFromOthers.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.model;

import androidx.annotation.Nullable;

import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_kit.message.data.MessageDataOperator;
import com.ixsavan.wemay.lib.wmim_kit.message.status.SendStatus;
import com.ixsavan.wemay.lib.wmim_sdk.WMIMManager;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

import java.util.Map;

/**
 * 消息实体模型
 *
 */
public abstract class RawMessage implements Cloneable, Dispatchable, Completable {

    private final static String TAG = "RawMessage";
    private final static boolean DEBUG = false;


    /**
     * 消息上下文
     */
    private final MessageContext owner;
    private MessageSendStruct chatInfo;

    // 扩展参数配置

    @Nullable
    private Map<String, Object> extras;
    /**
     * Set only through setParent and read only through getParent in this class.
     */
    @Nullable
    private RawMessage parent;
    /**
     * 事件处理器
     */
    private MessageDataOperator processor;
    /**
     * 发送状态
     */
    private SendStatus status;
    /**
     * 数据来源
     */
    private MessageRevokeStruct dataSource;
    /**
     * 消息对象
     */
    private WMMessage message;
    /**
     * 重发次数
     */
    private int retryCount;
    /**
     * 引用消息对象
     */
    private WMMessage referenceMessage;
    /**
     * 远端消息id
     */
    @Nullable
    private String remoteId;
    /**
     * 本地消息id
     */
    @Nullable
    private String primaryKey;


    /**
     * Builds without ids, so primaryKey and remoteId stay null.
     */
    public RawMessage(MessageContext context, MessageSendStruct chatInfo, MessageRevokeStruct dataSrouce,
                      WMMessage message, WMMessage referenceMessage) {
        this(context, chatInfo, dataSrouce, null, null, message, referenceMessage);
    }

    /**
     * Every new instance starts as SUCCESS, and callers change it with setStatus.
     */
    public RawMessage(MessageContext context, MessageSendStruct chatInfo, MessageRevokeStruct dataSrouce,
                      @Nullable String localKey, @Nullable String remoteKey, WMMessage message, WMMessage referenceMessage) {
        // 默认发送成功
        status = SendStatus.SUCCESS;
        // 对象处理
        this.owner = context;
        this.chatInfo = chatInfo;
        this.dataSource = dataSrouce;
        // init sets the ids and both messages. copyWith uses it too, so anything added there also
        // applies to copies.
        init(localKey, remoteKey, message, referenceMessage);
    }

    /**
     * Context, send struct and revoke struct are all null here. As a result, getConversation
     * returns null and isFromOthers returns false.
     */
    public RawMessage(WMMessage message, WMMessage referenceMessage) {
        this(null, null, null, message, referenceMessage);
    }

    /**
     * 重置消息内容
     *
     * @param message          展示消息
     * @param referenceMessage 引用消息
     */
    public void setMessages(WMMessage message, WMMessage referenceMessage) {
        // Unlike init, this leaves primaryKey and remoteId untouched. PhonicRawMessage overrides
        // it to reload its cache flag.
        this.message = message;
        this.referenceMessage = referenceMessage;
    }

    @Override
    protected RawMessage clone() {
        try {
            // Object.clone makes a shallow copy: the extras map, operator, structs and parent are
            // shared with the source. Any failure is printed and null is returned.
            return (RawMessage) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public RawMessage copyWith(String localKey, String remoteKey, WMMessage message, WMMessage referenceMessage) {
        // The clone keeps status, retry count, extras and the other fields, and only ids and
        // messages are replaced. A null clone is returned as is.
        final RawMessage target = this.clone();
        if (null != target) {
            target.init(localKey, remoteKey, message, referenceMessage);
        }
        return target;
    }

    @Nullable
    public Map<String, Object> getExtras() {
        return extras;
    }

    public MessageContext getOwner() {
        return owner;
    }

    @Nullable
    public MessageDataOperator getProcessor() {
        return processor;
    }

    public SendStatus getStatus() {
        return status;
    }

    public String getMessageId() {
        // Returns an empty string, not null, when no message is set.
        return null != message ? message.getMessage().getMsgID() : "";
    }

    public MessageRevokeStruct getDataSource() {
        return dataSource;
    }

    public MessageSendStruct getChatInfo() {
        return chatInfo;
    }

    public WMMessage getMessage2() {
        return message;
    }

    /** 消息所在的会话, 无消息上下文时为 null */
    @Nullable
    public MessageConversation getConversation() {
        // A new MessageConversation wrapper is built on each call, so repeated calls give distinct
        // objects for the same session.
        return null == owner || null == owner.getSession() ? null : new MessageConversation(owner.getSession());
    }

    /**
     * Returns the same field as getMessage2.
     */
    public WMMessage getRawMessage() {
        return message;
    }

    public int getRetryCount() {
        return retryCount;
    }

    @Nullable
    public String getRemoteId() {
        return remoteId;
    }

    @Nullable
    public String getPrimaryKey() {
        return primaryKey;
    }

    @Nullable
    public RawMessage getParent() {
        return parent;
    }

    public WMMessage getReferenceMessage() {
        return referenceMessage;
    }

    /**
     * 消息是否为来源于他人
     *
     * @return 消息是否来自他人
     */
    public boolean isFromOthers() {
        try {
            // Compares the reference message's sender with the identifier WMIMManager gives for
            // the session category. A sender equal to it gives false, and any other non-null
            // sender gives true. A null sender, or any exception such as a missing owner, gives
            // false.
            int category = owner.getSession().getCategory();
            String identifier = WMIMManager.getInstance().getChannelInfo(category);
            String sender = referenceMessage.getMessage().getSender();
            return null != sender && !sender.equals(identifier);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setExtras(@Nullable Map<String, Object> extras) {
        this.extras = extras;
    }

    public void setProcessor(@Nullable MessageDataOperator processor) {
        this.processor = processor;
    }

    /**
     * Also overwrites both ids, so pass the current ids to keep them.
     */
    public void init(@Nullable String localKey, @Nullable String remoteKey, WMMessage message, WMMessage referenceMessage) {
        this.primaryKey = localKey;
        this.remoteId = remoteKey;
        this.message = message;
        this.referenceMessage = referenceMessage;
    }

    /**
     * Returns this so the setters can be chained, for example setStatus(s).setChatInfo(c).
     */
    public RawMessage setStatus(SendStatus status) {
        this.status = status;
        return this;
    }

    public RawMessage setDataSource(MessageRevokeStruct dataSource) {
        this.dataSource = dataSource;
        return this;
    }

    public RawMessage setChatInfo(MessageSendStruct chatInfo) {
        this.chatInfo = chatInfo;
        return this;
    }

    /**
     * Stored as given, with no bounds check.
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setParent(@Nullable RawMessage parent) {
        this.parent = parent;
    }

    @Override
    public void dispatch() {

    }

    @Override
    public void complete() {

    }

}
