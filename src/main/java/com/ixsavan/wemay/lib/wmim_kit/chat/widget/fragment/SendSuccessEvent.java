package com.ixsavan.wemay.lib.wmim_kit.chat.widget.fragment;

import com.ixsavan.wemay.lib.wmim_kit.base.message.ConversationRevocable;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;

/**
 * 消息发送成功事件（经 EventBus 派发给消息视图 BaseMessage）
 */
public class SendSuccessEvent implements ConversationRevocable {
    private final RawMessage message;

    public SendSuccessEvent(RawMessage message) {
        this.message = message;
    }

    @Override
    public RawMessage getConversation() {
        return message;
    }
}
