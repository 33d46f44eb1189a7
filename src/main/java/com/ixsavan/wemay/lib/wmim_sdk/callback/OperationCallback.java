package com.ixsavan.wemay.lib.wmim_sdk.callback;

/**
 * 操作回调
 */
public interface OperationCallback extends Callback2 {
}
