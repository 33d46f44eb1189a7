/*
 * Single callback that receives an upload's progress as a percentage.
 */
package com.renvitec.tools.upload.uploader;

/** 上传进度（百分比 0-100） */
public interface UploadProgressListener {
    void onUploadProgressChange(int progressPercentage);
}
