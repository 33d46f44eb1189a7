package com.ixsavan.wemay.lib.wmim_sdk.callback;

/**
 * 操作回调(供业务层实现)
 */
public interface ICallBack extends Callback2 {
}
