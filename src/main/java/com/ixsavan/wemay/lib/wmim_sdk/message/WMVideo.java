/*
 * Holds the metadata of the video part of a video message: UUID, type string, size, duration,
 * identifier, download URLs and download bookkeeping. Setters guard their input, so string fields
 * keep their previous value on null input. The fetching methods take Tencent IM callbacks.
 */
package com.ixsavan.wemay.lib.wmim_sdk.message;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

public class WMVideo {

    private static final String TAG = "WMVideo";

    /**
     * One Handler on the main Looper, created when the class loads and shared by all instances.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    private String uuid = "";
    private String type = "";
    private long size;
    private long duaration;
    private List<String> urls = new ArrayList<>();
    private long businessId = 0L;
    private int downloadFlag = 0;
    /**
     * Defaults to empty, and setIdentifier keeps the old value for null or empty input. The setter
     * is protected, so only subclasses and this package can set it.
     */
    private String identifier = "";

    /**
     * Null and empty URLs are skipped.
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

    int getDownloadFlag() {
        return downloadFlag;
    }

    public long getDuaration() {
        return duaration;
    }

    public long getSize() {
        return size;
    }

    public String getType() {
        return type;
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

    public void setDuaration(long duaration) {
        this.duaration = duaration;
    }

    protected void setIdentifier(String identifier) {
        if (TextUtils.isEmpty(identifier)) {
            return;
        }
        this.identifier = identifier;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * Only null is rejected here, so an empty string replaces the current type; setUuid below
     * behaves the same way.
     */
    public void setType(String type) {
        if (null == type) {
            return;
        }
        this.type = type;
    }

    public void setUuid(String uuid) {
        if (null == uuid) {
            return;
        }
        this.uuid = uuid;
    }

    /**
     * Delegates with a null progress callback.
     */
    public void getVideo(@NonNull String destPath, @NonNull V2TIMCallback callback) {
        getVideo(destPath, null, callback);
    }

    public void getVideo(@NonNull String destPath, V2TIMValueCallback<WMElem.ProgressInfo> progressCallback, @NonNull V2TIMCallback callback) {
    }

    public void getUrl(@NonNull V2TIMValueCallback<String> callback) {
    }
}
