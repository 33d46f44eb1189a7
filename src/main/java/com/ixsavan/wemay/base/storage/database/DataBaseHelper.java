/*
 * Opens the SQLite database through the platform helper. It runs the supplied CREATE statement
 * when the database file is first created and passes upgrades to an optional listener. DataDao
 * builds a new helper with version 1 on each open and keeps the writable database it returns.
 */
package com.ixsavan.wemay.base.storage.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;

import com.ixsavan.wemay.base.storage.log.StorageLog;

/**
 * 数据库帮助类
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    private static final String TAG = "DataBaseHelper";
    private final String dbName;
    private final String createSql;
    private final int version;
    private UpgradeListener upgradeListener;

    public DataBaseHelper(@NonNull Context context, int version, String dbName, String createSQL) {
        // The context is wrapped in DatabaseContext before the platform helper receives it.
        super(new DatabaseContext(context), dbName, null, version);
        this.dbName = dbName;
        this.createSql = createSQL;
        this.version = version;
    }

    public void setUpgradeListener(UpgradeListener listener) {
        this.upgradeListener = listener;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(createSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        StorageLog.info(TAG, "\u6570\u636e\u5e93\u66f4\u65b0 oldVersion:" + oldVersion + " newVersion:" + newVersion);
        // The listener is read once into a local, so one consistent reference is null-checked and
        // then called.
        UpgradeListener listener = this.upgradeListener;
        // Without a listener, an upgrade only logs and leaves the existing schema unchanged.
        if (listener != null) {
            listener.onUpgrade2(sqLiteDatabase, oldVersion, newVersion);
        }
    }

    /**
     * 数据库升级监听
     */
    public interface UpgradeListener {
        void onUpgrade2(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion);
    }
}
