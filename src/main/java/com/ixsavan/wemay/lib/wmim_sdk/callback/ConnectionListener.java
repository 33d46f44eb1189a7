/*
 * Listener for IM connection lifecycle events: connecting, success, failure, being kicked offline,
 * and signature expiry.
 */
package com.ixsavan.wemay.lib.wmim_sdk.callback;

/**
 * 连接状态监听
 */
public interface ConnectionListener {
    void onConnecting();

    void onConnectSuccess();

    void onConnectFailed(int code, String desc);

    void onKickedOffline();

    void onUserSigExpired();
}
