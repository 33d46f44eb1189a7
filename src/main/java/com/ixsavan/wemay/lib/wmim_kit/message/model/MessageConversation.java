/*
 * Immutable snapshot of a conversation's channel type and conversation type, built inside this
 * package from a ConversationInfo.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.model;

import com.ixsavan.wemay.lib.wmim_kit.conversation.base.ConversationInfo;

/**
 * 消息所在的会话（取自消息上下文的会话信息）
 */
public final class MessageConversation {
    private final Type conversationType;

    MessageConversation(ConversationInfo session) {
        // getCategory may fall back to the current channel type, and that value is fixed here at
        // construction, so later channel switches do not change it.
        conversationType = new Type(session.getCategory(), session.getConversationType());
    }

    public Type getConversationType() {
        return conversationType;
    }

    /**
     * 会话类型: typeName 为通道类型（1 融云, 2 腾讯）, typeValue 为会话类型（1 单聊, 3 群聊）
     */
    public static final class Type {
        private final int typeName;
        private final int typeValue;

        Type(int typeName, int typeValue) {
            this.typeName = typeName;
            this.typeValue = typeValue;
        }

        public int getTypeName() {
            return typeName;
        }

        public int getTypeValue() {
            return typeValue;
        }
    }
}
