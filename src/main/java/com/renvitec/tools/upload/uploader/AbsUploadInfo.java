/*
 * Base type describing one upload, with subclasses supplying its three values.
 */
package com.renvitec.tools.upload.uploader;

/** 一次上传的信息：任务 id、本地文件、上传后的网络地址 */
public abstract class AbsUploadInfo {
    public abstract String getTaskId();

    public abstract String getUploadLocalUrl();

    public abstract String getUploadNetUrl();
}
