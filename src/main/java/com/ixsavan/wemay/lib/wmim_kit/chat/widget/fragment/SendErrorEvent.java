package com.ixsavan.wemay.lib.wmim_kit.chat.widget.fragment;

import com.ixsavan.wemay.lib.wmim_kit.base.message.ConversationAware;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;

/**
 * 消息发送失败事件（经 EventBus 派发给消息视图 BaseMessage）
 */
public class SendErrorEvent implements ConversationAware {
    private final RawMessage message;

    public SendErrorEvent(RawMessage message) {
        this.message = message;
    }

    @Override
    public RawMessage getConversation() {
        return message;
    }
}
