/*
 * Callback interface for a chat screen that combines received-message and send-progress callbacks
 * with one extra call.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.config.callback;

import com.ixsavan.wemay.lib.wmim_kit.base.message.MessageListener;
import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendListener;
import com.ixsavan.wemay.lib.wmim_kit.conversation.base.ConversationInfo;
import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;

/**
 * 聊天页面的消息回调：收到的消息、撤回、删除、回执，自己发送消息的进度，以及会话标记为已读
 */
public interface ChattingListener extends MessageListener, MessageSendListener {

    /**
     * MessageCallbackManager.setMessageAsRead fans this out to every registered listener.
     */
    void setMessageAsRead(ConversationInfo info, MessageBase conversation);
}
