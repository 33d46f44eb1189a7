/*
 * Receives the Result that DataDao's async methods pass through ThreadUtils.runOnUiThread.
 */
package com.ixsavan.wemay.base.storage.result;

/**
 * 异步回调接口
 */
public interface ResultCallback<T> {
    void onResult(Result<T> result);
}
