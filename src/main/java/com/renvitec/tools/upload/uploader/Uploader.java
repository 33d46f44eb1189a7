/*
 * Contract for an uploader typed by its upload info: it takes an OssConfig and listeners, uploads
 * one item, and can pause.
 */
package com.renvitec.tools.upload.uploader;

import com.renvitec.tools.upload.oss.OssConfig;

/** 上传器：按配置上传一个文件，可暂停，通过监听回报状态与进度 */
public interface Uploader<T extends AbsUploadInfo> {
    void updateOssConfig(OssConfig config);

    void setUploadProgressListener(UploadProgressListener listener);

    void setUploadStateListener(UploadStateListener listener);

    void upLoad(T uploadInfo);

    void pause();
}
