package com.ixsavan.wemay.lib.wmim_kit.message.model;

import com.ixsavan.wemay.lib.wmim_kit.conversation.base.ConversationInfo;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.viewcache.ViewPool;
import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;

/**
 * 实体信息上下文
 *
 */
public interface MessageContext {

    /**
     * 获取会话信息
     *
     * @return 返回结果
     */
    ConversationInfo getSession();

    /**
     * 获取Client客户端
     *
     * @return 返回结果
     */
    MessageBase getClient();

    /**
     * 获取会话ID
     *
     * @return 返回结果
     */
    String getConversationId();

    /**
     * 获取展示辅助对象
     *
     * @return 返回结果
     */
    ViewPool getDisplayHelper();

}
