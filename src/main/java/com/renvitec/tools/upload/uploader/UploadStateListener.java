/*
 * Callbacks for the stages of one upload; both error overloads and success carry the OssResult.
 */
package com.renvitec.tools.upload.uploader;

import com.renvitec.tools.upload.oss.OssResult;

/** 上传状态：准备、上传中、出错、成功 */
public interface UploadStateListener {
    void onUploadPrepare();

    void onUploadIng();

    void onUploadError(OssResult ossResult, String errorMsg);

    void onUploadError(OssResult ossResult);

    void onUploadSuccess(OssResult ossResult);
}
