/*
 * Connection listener that also receives app foreground and background switches.
 */
package com.ixsavan.wemay.lib.wmim_kit.ext;

import com.ixsavan.wemay.lib.wmim_sdk.callback.ConnectionListener;

/**
 * IM 连接状态与应用前后台状态监听
 */
public interface ConnectStateListener extends ConnectionListener {
    void onAppStateChanged(boolean foreground);
}
