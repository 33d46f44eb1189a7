package com.telnerex.common.nets;

public interface ProgressCallback {
    void onStart();


    /**
     * 进度回调
     * @param progress 当前进度
     * @param max 最大值
     */
    void onProgress(long progress, long max);

    /**
     * No cause is passed, so implementations get no error detail.
     */
    void onFailure();

    void onFinish();

}
