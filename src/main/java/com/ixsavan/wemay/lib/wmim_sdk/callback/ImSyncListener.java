package com.ixsavan.wemay.lib.wmim_sdk.callback;

import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;

import java.util.List;

/**
 * Reports a server sync. New and changed conversations are delivered as lists of MessageBase.
 */
public interface ImSyncListener {

    /**
     * 开始
     */
    void onSyncServerStart();

    /**
     * 结束
     */
    void onSyncServerFinish();

    /**
     * 新会话
     *
     * @param conversation 会话
     */
    void onNewConversation(List<MessageBase> conversation);

    /**
     * 会话变更
     *
     * @param conversation 会话
     */
    void onConversationChanged(List<MessageBase> conversation);

    /**
     * 同步失败
     */
    void onSyncServerFailed();
}
