/*
 * Exposes PrivateChatTXViewModel's chat-state LiveData and loader under group-chat names. Each
 * function only delegates to the parent, so group and private chats share the same requests and
 * state.
 */
package com.telnerex.palmarmedicine.views.tim.vm

import android.app.Application

/**
 * 医患群聊（SG 开头）：与单聊同样的订单状态
 */
class GroupChatTXViewModel(application: Application) : PrivateChatTXViewModel(application) {
    fun chatStateInfo() = getChatStateData()
    fun chatStateUpdates() = getChatStateResult()
    fun chatRequestFlags() = getRefreshChatState()
    fun loadChatState(showLoadingDialog: Boolean, targetId: String) = loadChatStatus(showLoadingDialog, targetId)
}
