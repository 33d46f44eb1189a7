/*
 * Callback for a network request: it receives a ResponseData on a reply, or an error code and
 * message on failure.
 */
package com.ixsavan.wemay.lib.wmim_sdk.network;

/**
 * 网络请求回调
 */
public interface ErrorCallback<T> {
    void onResponse(ResponseData<T> response);

    void onError(int errorCode, String errorMessage);
}
