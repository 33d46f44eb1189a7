/*
 * Result callback with no payload: it gets either onSuccess, or onError with a code and a
 * description.
 */
package com.ixsavan.wemay.lib.wmim_sdk.callback;

/**
 * 操作结果回调
 */
public interface Callback2 {
    void onSuccess();

    void onError(int code, String desc);
}
