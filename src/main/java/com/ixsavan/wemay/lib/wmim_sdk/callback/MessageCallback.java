/*
 * Result callback that also reports progress while a send or download runs.
 */
package com.ixsavan.wemay.lib.wmim_sdk.callback;

/**
 * 消息发送/下载回调
 */
public interface MessageCallback<T> extends ResultCallback<T> {
    void onProgress(int progress);
}
