/*
 * Video element holding two local paths, one for the video and one for its snapshot, alongside
 * WMVideo and WMSnapshot objects. The constructor tags it Video. Paths and objects are set
 * independently, so any of them may be null while the others are filled.
 */
package com.ixsavan.wemay.lib.wmim_sdk.message;

import com.ixsavan.wemay.lib.wmim_sdk.type.WMElemType;

/**
 * 视频元素
 */
public class WMVideoElem extends WMElem {
    private String videoPath;
    private String snapshotPath;
    /**
     * Null until setVideo; nothing here ties it to videoPath.
     */
    private WMVideo video;
    private WMSnapshot snapshot;

    public WMVideoElem() {
        type = WMElemType.Video;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    public void setSnapshotPath(String snapshotPath) {
        this.snapshotPath = snapshotPath;
    }

    public WMVideo getVideo() {
        return video;
    }

    public void setVideo(WMVideo video) {
        this.video = video;
    }

    public WMSnapshot getSnapshot() {
        return snapshot;
    }

    public void setSnapshot(WMSnapshot snapshot) {
        this.snapshot = snapshot;
    }
}
