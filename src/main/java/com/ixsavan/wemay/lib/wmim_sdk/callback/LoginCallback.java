package com.ixsavan.wemay.lib.wmim_sdk.callback;

/**
 * An invalid token has its own callback, separate from onError.
 */
public interface LoginCallback extends OperationCallback {
    /**
     * token失效
     */
    void onTokenIncorrect();

    /**
     * 登录失败
     *
     * @param code error code
     * @param desc desc
     */
    @Override
    void onError(int code, String desc);

    /**
     * 登录成功
     */
    @Override
    void onSuccess();
}
