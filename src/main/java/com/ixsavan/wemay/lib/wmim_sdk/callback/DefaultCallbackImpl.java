package com.ixsavan.wemay.lib.wmim_sdk.callback;

import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

/**
 * Only new messages are typed. Receipts and revocations arrive as Object and need a cast.
 */
public interface DefaultCallbackImpl {
    /**
     * 收到新消息
     *
     * @param messages 消息
     */
    void onReceiveNewMessage(WMMessage messages);

    /**
     * 收到消息已读回执
     *
     * @param receipts 消息回执
     */
    void onReceiveReadReceipt(Object receipts);

    /**
     * 收到撤回命令
     *
     * @param messages 撤回的消息
     */
    void onReceiveMessageRevoked(Object messages);
}
