/*
 * Declares the callbacks an image upload reports to: overall progress, batch success, completion,
 * errors, and an invalid access key ID.
 */
package com.telnerex.common.web.jsbridge.imgupload;

import com.renvitec.tools.upload.oss.OssResult;

import java.util.List;

public interface ImgSendResultCallBack {
    void accessKeyIDInvalidErr();
    void onError(List<OssResult> errorResults , String errorMessage);
    void onSucc(List<OssResult> results);

    void onProgressChanged(int progress);
    void onAllTaskComplete(List<OssResult> results);
    void onError(List<OssResult> errorResults);
}
