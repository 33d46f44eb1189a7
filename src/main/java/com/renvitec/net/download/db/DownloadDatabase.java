/*
 * Stores download progress in the SQLite table "downloadCache", one row per key with url, file
 * path, downloaded length and total length. The constructor opens a writable database through
 * DownloadDatabaseHelper, and every later call shares that connection. Rows are inserted, read,
 * progress-updated and deleted, always matched on the key column.
 */
package com.renvitec.net.download.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.Utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DownloadDatabase {
    @NotNull
    private final DownloadDatabaseHelper helper;

    private final SQLiteDatabase database;

    public DownloadDatabase(@Nullable String netKey) {
        // A null netKey is passed to the helper as an empty string, so the constructor never hands
        // it null.
        helper = new DownloadDatabaseHelper(Utils.getApp(), netKey == null ? "" : netKey, "net_download_cache_db", null, 1);
        database = helper.getWritableDatabase();
    }

    public final void a(@NotNull String key) {
        database.delete("downloadCache", "key = ?", new String[]{key});
    }

    public final boolean b(@NotNull DownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("key", info.getKey());
        values.put("url", info.getUrl());
        values.put("file_path", info.getFilePath());
        values.put("currentLength", info.getDownloadedLength());
        values.put("fileLength", info.getTotalLength());
        // SQLiteDatabase.insert returns -1 on failure, so true means the row received an id.
        return database.insert("downloadCache", null, values) >= 0;
    }

    @Nullable
    public final DownloadInfo c(@NotNull String key) {
        Cursor cursor = database.query(
                "downloadCache",
                new String[]{
                        "key", "url", "file_path", "currentLength", "fileLength"
                }, "key = ?",
                new String[]{key},
                null,
                null,
                null
        );
        DownloadInfo downloadInfo = null;
        // Only the first matching row is read; when no row has the key, the method returns null.
        if (cursor.moveToNext()) {
            String url = cursor.getString(cursor.getColumnIndex("url"));
            String filePath = cursor.getString(cursor.getColumnIndex("file_path"));
            long currentLength = cursor.getLong(cursor.getColumnIndex("currentLength"));
            long fileLength = cursor.getLong(cursor.getColumnIndex("fileLength"));
            downloadInfo = new DownloadInfo(key, url, filePath, currentLength, fileLength);
        }
        cursor.close();
        return downloadInfo;
    }

    public final void d(@NotNull String key, long currentLength) {
        ContentValues values = new ContentValues();
        values.put("currentLength", currentLength);
        // Only currentLength changes; if no row has the key, the update affects no rows and raises
        // no error.
        database.update("downloadCache", values, "key = ?", new String[]{key});
    }
}
