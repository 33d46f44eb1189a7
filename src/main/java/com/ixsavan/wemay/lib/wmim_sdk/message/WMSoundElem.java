/*
 * Holds the metadata of a voice message element: duration, data size, local path, UUID, download
 * URLs, upload task ID and download bookkeeping. The constructor tags the inherited type field as
 * Sound. setPath derives dataSize from the file, so a later setDataSize overrides it and an
 * earlier one is overwritten.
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

public class WMSoundElem extends WMElem {
    private static final String TAG = "WMSoundElem";

    private long duration = 0L;
    private long dataSize = 0L;
    private String uuid = null;
    /**
     * Starts as an empty string, and setPath never stores null or empty, so getPath does not
     * return null.
     */
    private String path = "";
    private List<String> urls = new ArrayList<>();
    private long businessId = 0L;
    private int downloadFlag = 0;
    private int taskId;

    public WMSoundElem() {
        super();
        type = WMElemType.Sound;
    }

    /**
     * Null and empty URLs are skipped; duplicates are kept.
     */
    void addUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        urls.add(url);
    }

    long getBusinessId() {
        return businessId;
    }

    public long getDataSize() {
        return dataSize;
    }

    int getDownloadFlag() {
        return downloadFlag;
    }

    public long getDuration() {
        return duration;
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

    public void setDataSize(long dataSize) {
        this.dataSize = dataSize;
    }

    void setDownloadFlag(int downloadFlag) {
        this.downloadFlag = downloadFlag;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Null or empty input leaves path and dataSize unchanged. Otherwise dataSize is File.length(),
     * which is 0 when the file is missing or unreadable; a 2048-byte recording sets dataSize to
     * 2048.
     */
    public void setPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        this.path = path;
        File file = new File(path);
        this.dataSize = file.length();
    }

    void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Delegates with no progress callback.
     */
    public void getSoundToFile(@NonNull String destPath, @NonNull V2TIMCallback callback) {
        getSoundToFile(destPath, null, callback);
    }

    public void getSoundToFile(@NonNull String destPath, V2TIMValueCallback<WMElem.ProgressInfo> progressCallback, @NonNull V2TIMCallback callback) {
    }

    public void getUrl(@NonNull V2TIMValueCallback<String> callback) {
    }
}
