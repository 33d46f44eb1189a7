package com.ixsavan.wemay.lib.wmim_kit.base.conversation.spec;

import com.ixsavan.wemay.lib.wmim_kit.conversation.base.ConversationInfo;
import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;

/**
 * 会话的目标描述（即发送/加载消息时使用的目标 id）
 */
public final class ConversationSpecFacet {
    private ConversationSpecFacet() {
    }

    /** 会话列表项对应的会话 id */
    public static String describeInfo(ConversationInfo info) {
        return info == null ? null : info.getConversationId();
    }

    /** 会话实体的目标 id（单聊对方用户 id / 群 id，两个通道都放在 name 中；TIM 的 getReceiver 是 c2c_/group_ 会话 id） */
    public static String describeModel(MessageBase conversation) {
        return conversation == null ? null : conversation.getName();
    }
}
