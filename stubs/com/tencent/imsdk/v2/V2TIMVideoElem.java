/* Stand-in for Tencent IM SDK V2TIM (imsdk-plus, not served by any registry): video element. */
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;

/**
 * Unlike the SDK's element, which can also download its snapshot and fetch URLs, this one gives
 * the snapshot only as a local path; its bounds read 0 when unreadable.
 */
public class V2TIMVideoElem extends V2TIMElem {
    private final String videoPath;
    private final String videoType;
    private final String videoUUID = newUUID();
    private final long videoSize;
    private final int duration;
    private final String snapshotPath;
    private final String snapshotUUID = newUUID();
    private final long snapshotSize;
    private final int snapshotWidth;
    private final int snapshotHeight;

    V2TIMVideoElem(String videoPath, String videoType, int duration, String snapshotPath) {
        this.videoPath = videoPath;
        this.videoType = videoType;
        this.duration = duration;
        this.snapshotPath = snapshotPath;
        this.videoSize = sizeOf(videoPath);
        this.snapshotSize = sizeOf(snapshotPath);
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        if (snapshotPath != null) BitmapFactory.decodeFile(snapshotPath, o);
        this.snapshotWidth = Math.max(o.outWidth, 0);
        this.snapshotHeight = Math.max(o.outHeight, 0);
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getVideoUUID() {
        return videoUUID;
    }

    public int getVideoSize() {
        return (int) videoSize;
    }

    public int getDuration() {
        return duration;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    public String getSnapshotUUID() {
        return snapshotUUID;
    }

    public int getSnapshotSize() {
        return (int) snapshotSize;
    }

    public int getSnapshotWidth() {
        return snapshotWidth;
    }

    public int getSnapshotHeight() {
        return snapshotHeight;
    }

    public void downloadVideo(String path, V2TIMDownloadCallback callback) {
        download(videoPath, path, callback);
    }
}
