package com.ixsavan.wemay.lib.wmim_kit.base.message;

import com.ixsavan.wemay.lib.wmim_sdk.callback.DefaultCallbackImpl;

/**
 * Adds delete and self-revoke notices to DefaultCallbackImpl; the payload is untyped.
 */
public interface MessageListener extends DefaultCallbackImpl {

    /**
     * 单方面删除消息的通知
     * @param object    source
     */
    void onReceiveMessageDelete(Object object);

    /**
     * 回收自己消息的通知
     * @param object    source
     */
    void onReceiveMessageRevokedSelf(Object object);
}
