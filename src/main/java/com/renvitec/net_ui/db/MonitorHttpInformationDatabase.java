package com.renvitec.net_ui.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.blankj.utilcode.util.Utils;

/** The monitor's store of recorded HTTP calls. */
@Database(entities = {HttpInformation.class}, version = 1, exportSchema = false)
public abstract class MonitorHttpInformationDatabase extends RoomDatabase {
    private static volatile MonitorHttpInformationDatabase instance;

    public abstract MonitorHttpDao monitorHttpDao();

    public static MonitorHttpInformationDatabase getInstance() {
        return getInstance(Utils.getApp());
    }

    /** For callers off the main thread (the interceptor), which must not be the first to touch utilcode's Utils. */
    public static MonitorHttpInformationDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (MonitorHttpInformationDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), MonitorHttpInformationDatabase.class, "monitor_http_information.db")
                            .fallbackToDestructiveMigration().build();
                }
            }
        }
        return instance;
    }
}
