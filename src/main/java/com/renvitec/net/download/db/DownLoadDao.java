/*
 * Creates one DownloadDatabase for the given netKey in the constructor and forwards each key-based
 * call to it.
 */
package com.renvitec.net.download.db;

/**
 * 下载记录的读取与删除
 */
public final class DownLoadDao {
    private final DownloadDatabase database;

    public DownLoadDao(String netKey) {
        database = new DownloadDatabase(netKey);
    }

    public DownloadInfo getRecord(String key) {
        return database.c(key);
    }

    public void deleteRecord(String key) {
        database.a(key);
    }
}
