/*
 * Describes one image variant of an image message, with its size, dimensions, URL and a UUID, plus
 * download entry points that take Tencent IM callbacks.
 */
package com.ixsavan.wemay.lib.wmim_sdk.message;

import androidx.annotation.NonNull;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

/**
 * A single image message can carry several of these objects, told apart by the origin, thumbnail
 * and large type constants below.
 */
@SuppressWarnings("unused")
public class WMImage {

    /**
     * 原图
     */
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0x00;
    /**
     * 缩略图
     */
    public static final int V2TIM_IMAGE_TYPE_THUMB = 0x01;
    /**
     * 大图
     */
    public static final int V2TIM_IMAGE_TYPE_LARGE = 0x02;

    private String uuid;
    /**
     * Expected to hold one of the V2TIM_IMAGE_TYPE_* constants; setType does not check the range.
     */
    private int type;
    private long size;
    private long width;
    private long height;
    private String url;

    public long getHeight() {
        return height;
    }

    public void getImage(@NonNull String destPath, @NonNull V2TIMCallback callback) {
        if (null == callback) {
            return;
        }
        getImage(destPath, null, callback);
    }

    public void getImage(@NonNull String destPath, V2TIMValueCallback<WMElem.ProgressInfo> progressCallback, @NonNull V2TIMCallback callback) {

    }

    public long getSize() {
        return size;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Prefixes the stored uuid with the type so the variants of one image get distinct keys: type
     * 1 and uuid "abc" give "1_abc". A null uuid yields "1_null".
     */
    public String getUuid() {
        return type + "_" + uuid;
    }

    public long getWidth() {
        return width;
    }

    public void setHeight(long height) {
        this.height = height;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWidth(long width) {
        this.width = width;
    }
}
