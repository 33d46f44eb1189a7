package com.ixsavan.wemay.lib.wmim_sdk.callback;

/**
 * 发送消息回调
 */
public interface SendCallback<T> extends MessageCallback<T> {
}
