package com.ixsavan.wemay.lib.wmim_kit.chat.widget.fragment;

import com.ixsavan.wemay.lib.wmim_kit.base.message.ConversationDeletable;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;

/**
 * 消息开始发送事件（经 EventBus 派发给消息视图 BaseMessage）
 */
public class SendStartEvent implements ConversationDeletable {
    private final RawMessage message;

    public SendStartEvent(RawMessage message) {
        this.message = message;
    }

    @Override
    public RawMessage getConversation() {
        return message;
    }
}
