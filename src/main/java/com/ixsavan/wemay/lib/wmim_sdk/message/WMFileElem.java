/*
 * Holds the metadata of a file message element: local path, name, size, upload task ID, UUID and
 * download bookkeeping. The constructor tags the element with the File type on the inherited type
 * field. Setting a local path also derives the size and name from the file on disk. So setPath
 * should come before any setFileName or setFileSize call whose value must win.
 */
package com.ixsavan.wemay.lib.wmim_sdk.message;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixsavan.wemay.lib.wmim_sdk.type.WMElemType;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * wm file element
 */
@SuppressWarnings("unused")
public class WMFileElem extends WMElem {
    private static final String TAG = "WMFileElem";

    private String uuid = null;
    private String path;
    private String fileName;
    private long fileSize;
    private int taskId;
    private List<String> urls = new ArrayList<>();
    private long businessId = 0L;
    private int downloadFlag = 0;

    public WMFileElem() {
        super();
        type = WMElemType.File;
    }


    /**
     * Package-private accessors like this one keep businessId, downloadFlag and taskId settable
     * and readable only from classes in this package.
     */
    long getBusinessId() {
        return businessId;
    }

    int getDownloadFlag() {
        return downloadFlag;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getPath() {
        return path;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getUuid() {
        return uuid;
    }

    void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    void setDownloadFlag(int downloadFlag) {
        this.downloadFlag = downloadFlag;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * A null or empty path is ignored and leaves all fields unchanged. Otherwise the size comes
     * from File.length(), which is 0 for a missing file, and the name is the last path segment:
     * "/sdcard/docs/a.pdf" gives fileName "a.pdf".
     */
    public void setPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        this.path = path;
        File file = new File(path);
        this.fileSize = file.length();
        fileName = file.getName();
    }

    void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }


    /**
     * Same as the three-argument form, with no progress callback.
     */
    public void getToFile(@NonNull String destPath, @NonNull V2TIMCallback callback) {
        getToFile(destPath, null, callback);
    }

    public void getToFile(@NonNull String destPath, V2TIMValueCallback<WMElem.ProgressInfo> progressCallback, @NonNull V2TIMCallback callback) {
    }

    public void getUrl(@NonNull V2TIMValueCallback<String> callback) {
    }

    void addUrl(String url) {

    }

}
