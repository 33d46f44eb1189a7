/*
 * Applies download bookkeeping rules on top of DownloadDatabase, looking up the record for a key
 * before reading, creating, validating, deleting or updating it. Callers pass the database into
 * each call, and the singleton keeps no state of its own.
 */
package com.renvitec.net.k;

import com.blankj.utilcode.util.FileUtils;

import com.renvitec.net.download.db.DownloadDatabase;
import com.renvitec.net.download.db.DownloadInfo;

import org.jetbrains.annotations.NotNull;

import java.io.File;

public final class DownloadCacheUtils {
    @NotNull
    public static final DownloadCacheUtils INSTANCE = new DownloadCacheUtils();

    private DownloadCacheUtils() {
    }

    public final long getDownloadedLength(@NotNull DownloadDatabase manager, @NotNull String key) {
        DownloadInfo info = manager.c(key);
        // With no record, 0 is returned, so the download counts as starting from the beginning.
        return info == null ? 0L : info.getDownloadedLength();
    }

    public final boolean createTask(@NotNull DownloadDatabase manager, @NotNull String key, @NotNull String url, @NotNull String filePath, long fileLength) {
        // An existing record is kept unchanged: a repeat call returns true without replacing its
        // url, path or length.
        if (manager.c(key) == null) {
            return manager.b(new DownloadInfo(key, url, filePath, 0L, fileLength));
        }
        return true;
    }

    public final boolean isDownloadComplete(@NotNull DownloadDatabase manager, @NotNull String key) {
        DownloadInfo info = manager.c(key);
        if (info == null) {
            return false;
        }
        // For example, 500 of 500 bytes with the file present is complete, while 0 of 0, or 300 of
        // 500, fails the check.
        if (info.getDownloadedLength() > 0 && info.getDownloadedLength() == info.getTotalLength() && new File(info.getFilePath()).exists()) {
            return true;
        }
        // 记录不完整或文件已丢失时清除缓存记录
        manager.a(key);
        return false;
    }

    public final void deleteDownload(@NotNull DownloadDatabase manager, @NotNull String key) {
        DownloadInfo info = manager.c(key);
        if (info != null) {
            manager.a(key);
            // The record is removed before the file, and only when a record exists.
            FileUtils.delete(new File(info.getFilePath()));
        }
    }

    public final void updateProgress(@NotNull DownloadDatabase manager, @NotNull String key, long currentLength) {
        // Writes to the database even when no record has the key, which then changes nothing.
        manager.d(key, currentLength);
    }
}
