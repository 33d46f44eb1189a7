package com.ixsavan.wemay.lib.wmim_kit.audio;

/**
 * 录音接口
 */
public interface Recorder {
    /**
     * 准备录音
     */
    void prepare();

    /**
     * 删除生成的录音文件
     */
    void deleteFile();

    /**
     * 获取录音振幅大小
     *
     * @return 振幅大小
     */
    double getAmplitude();

    /**
     * 获取文件路径
     *
     * @return 文件路径
     */
    String getFilePath();

    /**
     * 开始录音
     */
    void start();

    /**
     * 结束录音
     */
    void stop();
}
