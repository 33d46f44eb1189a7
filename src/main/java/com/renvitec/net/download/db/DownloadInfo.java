/*
 * An immutable record whose fields are set once by the constructor and read through getters.
 * downloadedLength out of totalLength shows how far a download got, so 4000 of 10000 bytes is 40
 * percent, the same current * 100 / total figure DownLoadExecutor reports.
 */
package com.renvitec.net.download.db;

/**
 * 下载缓存记录：已下载长度与文件总长度
 */
public final class DownloadInfo {
    private final String key;
    private final String url;
    private final String filePath;
    private final long downloadedLength;
    private final long totalLength;

    public DownloadInfo(String key, String url, String filePath, long downloadedLength, long totalLength) {
        this.key = key;
        this.url = url;
        this.filePath = filePath;
        this.downloadedLength = downloadedLength;
        this.totalLength = totalLength;
    }

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getDownloadedLength() {
        return downloadedLength;
    }

    public long getTotalLength() {
        return totalLength;
    }
}
