package com.ixsavan.wemay.lib.wmim_sdk;

import com.ixsavan.wemay.lib.wmim_sdk.callback.Callback2;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.contract.WMIMContract;
import com.ixsavan.wemay.lib.wmim_sdk.model.ConversationInfo;
import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;
import com.ixsavan.wemay.lib.wmim_sdk.conversation.MessageFlags;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

import java.util.List;

/**
 * 消息管理
 * */
public abstract class MessageManager extends WMIMBase implements WMIMContract.MessageListener {
    /**
     * 链接
     * @param callback 回调
     * */
    @Override
    public abstract void connect(ResultCallback<Object> callback);

    /**
     * 登出
     * @param callback 回调
     * */
    @Override
    public abstract void logout(Callback2 callback);

    /**
     * 释放
     * */
    @Override
    public abstract void release();

    /**
     * 获取会话
     * @param id 模型id
     * @param persistence 缓存标识
     * @param callback 回调
     * */
    @Override
    public abstract void getConversation(String id, int persistence, ResultCallback<MessageBase> callback);
    /**
     * 获取消息列表
     * @param base 模型
     * @param callback 回调
     * */
    @Override
    public abstract void getMessages(MessageBase base, ResultCallback<List<WMMessage>> callback);
    /**
     * 获取最后一条消息
     * @param base 模型
     * */
    @Override
    public abstract WMMessage getLastMessage(MessageBase base);
    /**
     * 获取未读消息数量
     * @param base 模型
     * */
    @Override
    public abstract int getUnreadCount(MessageBase base);
    /**
     * 获取未读消息数量
     * @param base 模型
     * @param callback 回调
     * */
    @Override
    public abstract void getUnreadMessageCount(MessageBase base, ResultCallback<Integer> callback);
    /**
     * 获取会话列表
     * @param seq 数据序号
     * @param count 单次数目
     * @param callback 回调
     * */
    @Override
    public abstract void loadConversations(long seq, int count, ResultCallback<ConversationInfo> callback);
    /**
     * 加载指定消息前的历史消息
     * @param base 模型
     * @param fromMessage 起始消息
     * @param count 数量
     * @param callback 回调
     * */
    @Override
    public abstract void loadHistoryMessages(MessageBase base, WMMessage fromMessage, int count,ResultCallback<List<WMMessage>> callback);
    /**
     * 加载消息
     * @param base 模型
     * @param lastMessageSeq lastMessageSeq
     * @param count 数量
     * @param callback 回调
     * */
    @Override
    public abstract void loadMessages(MessageBase base, long lastMessageSeq, int count, ResultCallback<List<WMMessage>> callback);
    /**
     * 标记为已读
     * @param base 模型
     * @param callback 回调类
     * */
    @Override
    public abstract void markAsRead(MessageBase base, Callback2 callback);
    /**
     * 获取未读消息数量
     * @param callback 结果类
     * */
    @Override
    public abstract void getTotalUnreadCount(ResultCallback<Integer> callback);
    /**
     * 获取会话名称
     * @param base 模型
     * @param callback 回调
     * */
    @Override
    public abstract void getConversationName(MessageBase base, ResultCallback<String> callback);
    /**
     * 设置消息状态
     * @param base 模型
     * @param callback 回调
     * */
    @Override
    public abstract void setMessageStatus(MessageBase base, @MessageFlags.Flag int status, Callback2 callback);
    /**
     * 设置会话置顶
     * @param base 模型
     * @param callback 回调
     * */
    @Override
    public abstract void setConversationTop(MessageBase base, boolean top, Callback2 callback);
    /**
     * 删除会话
     * @param base 模型
     * @param callback 回调
     * */
    @Override
    public abstract void deleteConversation(MessageBase base, Callback2 callback);
    /**
     * 设置会话名称
     * @param base 模型
     * @param newName 新名称
     * @param callback 回调
     * */
    @Override
    public abstract void setConversationName(MessageBase base, String newName, Callback2 callback);

    /**
     * 撤回消息
     * @param base 模型
     * @param callback 回调
     * */
    @Override
    public abstract void revokeMessage(MessageBase base, Callback2 callback);

    /**
     * 清除会话
     * @param id 模型自定义id
     * @param persistence 缓存标识
     * @param callback 回调
     * */
    @Override
    public abstract void clearConversation(String id, int persistence, Callback2 callback);
}
