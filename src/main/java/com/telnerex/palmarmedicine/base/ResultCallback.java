/*
 * Callback that reports only success or failure; neither method passes any data.
 */
package com.telnerex.palmarmedicine.base;

public interface ResultCallback {
    /**
     * 成功之后回调
     */
    public void onSuccess();

    /**
     * 失败之后回调
     */
    public void onError();
}
