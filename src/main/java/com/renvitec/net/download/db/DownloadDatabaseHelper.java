/*
 * Creates the download cache table the first time the named database is opened; the name, factory
 * and version go straight to SQLiteOpenHelper.
 */
package com.renvitec.net.download.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 下载缓存数据库 net_download_cache_db，表 downloadCache
 */
final class DownloadDatabaseHelper extends SQLiteOpenHelper {

    DownloadDatabaseHelper(Context context, String netKey, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // key is the primary key, so a key has at most one row and a second plain insert for it
        // fails.
        db.execSQL("CREATE TABLE downloadCache (key TEXT PRIMARY KEY, url TEXT, file_path TEXT, currentLength INTEGER, fileLength INTEGER)");
    }

    /**
     * Empty, so raising the version keeps the old table and its rows as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
