/* Stand-in for Aria's DownloadTask: url, file path, size and bytes so far. */
package com.arialyy.aria.core.task;

import java.util.concurrent.atomic.AtomicLong;

public class DownloadTask {
    private static final AtomicLong IDS = new AtomicLong();
    public final long id = IDS.incrementAndGet();
    public final String url, filePath;
    public volatile long size, done;

    public DownloadTask(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }

    public long getFileSize() {
        return size;
    }

    public long getCurrentProgress() {
        return done;
    }
}
