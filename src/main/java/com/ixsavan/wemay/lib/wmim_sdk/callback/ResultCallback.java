/*
 * Callback that delivers one typed result on success, or an error code and description.
 */
package com.ixsavan.wemay.lib.wmim_sdk.callback;

/**
 * 带结果的回调
 */
public interface ResultCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
