/*
 * Upload input for one OSS task: the local file path, the network URL after upload and the task
 * id, exposed to the generic uploader through the AbsUploadInfo getters. getUploadLocalUrl returns
 * localPath and getUploadNetUrl returns netUrl. OssUploadTask fills in localPath and taskId.
 */
package com.renvitec.tools.upload.oss;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvitec.tools.upload.uploader.AbsUploadInfo;

/**
 *   <b>desc :</b>
 *   oss 上传需要的一些信息
 */
public class OssUploadInfo extends AbsUploadInfo implements Parcelable {

    private String localPath;

    private String netUrl;

    private String taskId;

    public OssUploadInfo() {
    }

    /**
     * Reads back the two strings that writeToParcel writes, in the same order; taskId is not part
     * of the parcel, so an instance rebuilt here has a null task id.
     */
    public OssUploadInfo(Parcel in) {
        this.localPath = in.readString();
        this.netUrl = in.readString();
    }


    public static final Parcelable.Creator<OssUploadInfo> CREATOR = new Creator<OssUploadInfo>() {
        @Override
        public OssUploadInfo createFromParcel(Parcel in) {
            return new OssUploadInfo(in);
        }

        @Override
        public OssUploadInfo[] newArray(int size) {
            return new OssUploadInfo[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.localPath);
        dest.writeString(this.netUrl);
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getNetUrl() {
        return netUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    /**
     * @return 获取上传文件本地地址
     */
    @Override
    public String getUploadLocalUrl() {
        return localPath;
    }


    /**
     * @return 获取上传文件之后的网络地址
     */
    @Override
    public String getUploadNetUrl() {
        return netUrl;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }


    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
