/*
 * Describes the outcome of one uploaded file: the task id, the local path, the resulting URL, and
 * the endpoint, bucket and object key it was sent to. It is Parcelable so that UploadTaskReceiver
 * can read single results and lists of them from broadcast extras. writeToParcel and the Parcel
 * constructor must keep the same six-field order.
 */
package com.renvitec.tools.upload.oss;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *   <b>desc :</b>
 *   上传结果
 */
public class OssResult implements Parcelable {

    // 任务id
    private String taskId;

    // 本地文件地址
    private String localUrl;
    // 上传结果地址
    private String completeResultUrl;

    // 上传到oss上的 endPoint
    private String ossEndPoint;

    // 上传文件的bucketName
    private String ossBucketName;

    // 上传文件的objectKey
    private String ossObjectKey;

    @Override
    public String toString() {
        return "OssResult{" +
                "taskId='" + taskId + '\'' +
                ", localUrl='" + localUrl + '\'' +
                ", completeResultUrl='" + completeResultUrl + '\'' +
                ", ossEndPoint='" + ossEndPoint + '\'' +
                ", ossBucketName='" + ossBucketName + '\'' +
                ", ossObjectKey='" + ossObjectKey + '\'' +
                '}';
    }


    /**
     * Used by Bundle.getParcelable and getParcelableArrayList to rebuild results; newArray only
     * allocates an array of the requested size filled with nulls.
     */
    public static final Parcelable.Creator<OssResult> CREATOR = new Creator<OssResult>() {
        @Override
        public OssResult createFromParcel(Parcel parcel) {
            return new OssResult(parcel);
        }

        @Override
        public OssResult[] newArray(int i) {
            return new OssResult[i];
        }
    };

    /**
     * Leaves every field null until the setters are called.
     */
    public OssResult() {

    }

    /**
     * Reads the six strings in exactly the order writeToParcel writes them; changing the order on
     * one side only would put values into the wrong fields. Null strings come back as null.
     */
    public OssResult(Parcel in) {
        this.taskId = in.readString();
        this.localUrl = in.readString();
        this.completeResultUrl = in.readString();
        this.ossEndPoint = in.readString();
        this.ossBucketName = in.readString();
        this.ossObjectKey = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.taskId);
        dest.writeString(this.localUrl);
        dest.writeString(this.completeResultUrl);
        dest.writeString(this.ossEndPoint);
        dest.writeString(this.ossBucketName);
        dest.writeString(this.ossObjectKey);
    }

    public String getCompleteResultUrl() {
        return completeResultUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getOssBucketName() {
        return ossBucketName;
    }

    public String getOssEndPoint() {
        return ossEndPoint;
    }

    public String getOssObjectKey() {
        return ossObjectKey;
    }


    public String getTaskId() {
        return taskId;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public void setCompleteResultUrl(String completeResultUrl) {
        this.completeResultUrl = completeResultUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public void setOssBucketName(String ossBucketName) {
        this.ossBucketName = ossBucketName;
    }

    public void setOssEndPoint(String ossEndPoint) {
        this.ossEndPoint = ossEndPoint;
    }

    public void setOssObjectKey(String ossObjectKey) {
        this.ossObjectKey = ossObjectKey;
    }


    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
