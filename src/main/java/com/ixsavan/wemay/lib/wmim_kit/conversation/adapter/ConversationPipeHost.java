package com.ixsavan.wemay.lib.wmim_kit.conversation.adapter;

import com.ixsavan.wemay.lib.wmim_kit.conversation.ConversationListLayout;
import com.ixsavan.wemay.lib.wmim_kit.conversation.base.ConversationInfo;
import com.ixsavan.wemay.lib.wmim_kit.conversation.pipeline.Pipe;

/**
 * Host of the conversation list that pipes can reach for UI access and through which new pipes are
 * registered.
 */
public interface ConversationPipeHost {

    /**
     * 提供会话列表 UI 对象 {@link ConversationListLayout}
     * 方便 pipe 访问 UI
     *
     * @return {@link ConversationListLayout}
     */
    ConversationListLayout getConversationList();

    /**
     * 给 adapter 所在的 conversation list 添加自定义的 pipe
     * @param pipe 自定义的 pipe
     */
    void addFirstPipe(Pipe<?, ?> pipe);

    /**
     * 给 adapter 所在的 conversation list 添加自定义的 pipe
     * @param pipe 自定义的 pipe
     */
    void addListPipe(Pipe<?, ?> pipe);

    /**
     * Updates one conversation; the outcome is reported through the callback.
     */
    void updateConversation(ConversationInfo conversationInfo, ConversationActionCallback callback);

    /**
     * 自定义的 item click 监听
     * @param position click 的 item position
     * @param item click 的 item
     */
    void onItemClick(int position, ConversationInfo item);

    /**
     * 自定义的 item long click 监听
     * @param position click 的 item position
     * @param item click 的 item
     */
    void onItemLongClick(int position, ConversationInfo item);
}
