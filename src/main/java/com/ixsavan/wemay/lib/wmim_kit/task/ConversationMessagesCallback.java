/*
 * Receives a chained load in two steps: onConversation with the conversation first, then the
 * message list through the inherited ResultCallback methods.
 */
package com.ixsavan.wemay.lib.wmim_kit.task;

import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;
import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;

import java.util.List;

/**
 * 消息回调
 */
public interface ConversationMessagesCallback extends ResultCallback<List<WMMessage>> {
    
    void onConversation(MessageBase conversation);
    
}
