/*
 * Gives the chat page the current conversation's information through a single getter.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.conversation;

import com.ixsavan.wemay.lib.wmim_kit.conversation.base.ConversationInfo;

/**
 * 提供聊天页的会话信息
 */
public interface ConversationInfoProvider {
    ConversationInfo getConversationInfo();
}
