package com.ixsavan.wemay.lib.wmim_sdk.callback;

/**
 * 无返回值的操作回调
 */
public interface SimpleCallback extends Callback2 {
}
