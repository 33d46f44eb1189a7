/*
 * Holds the metadata of a video snapshot image: UUID, type string, size, dimensions, a list of
 * download URLs and download bookkeeping. URLs are collected through addUrl, and the business ID
 * and download flag can be set only from this package. The image and URL fetch methods take
 * Tencent IM callbacks.
 */
package com.ixsavan.wemay.lib.wmim_sdk.message;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

public class WMSnapshot {
    private static final String TAG = "WMSnapshot";

    /**
     * uuid and type default to empty strings rather than null, though their setters accept null.
     */
    private String uuid = "";
    private String type = "";
    private long size;
    private long width;
    private long height;
    private List<String> urls = new ArrayList<>();
    private long businessId = 0L;
    private int downloadFlag = 0;

    /**
     * Null and empty URLs are skipped; duplicates are kept and the order of addition is preserved.
     */
    public void addUrl(String url) {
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

    public long getHeight() {
        return height;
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

    public long getWidth() {
        return width;
    }

    void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    void setDownloadFlag(int downloadFlag) {
        this.downloadFlag = downloadFlag;
    }

    public void setHeight(long height) {
        this.height = height;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWidth(long width) {
        this.width = width;
    }

    /**
     * Delegates with a null progress callback.
     */
    public void getImage(String destPath, V2TIMCallback callback) {
        getImage(destPath, null, callback);
    }

    public void getImage(String destPath, V2TIMValueCallback<WMElem.ProgressInfo> progressCallback, V2TIMCallback callback) {
    }

    public void getUrl(@NonNull V2TIMValueCallback<String> callback) {
    }
}
