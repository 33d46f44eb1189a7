/*
 * Declares the Room database over five entity tables at schema version 16, with one abstract DAO
 * accessor per table for the concrete subclass to supply.
 */
package com.telnerex.common.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.tencent.qcloud.tim.uikit.entity.VideoCommand;
import com.telnerex.common.entities.Environment;
import com.telnerex.common.entities.Group;
import com.telnerex.common.entities.H5Info;
import com.telnerex.common.entities.User;

/**
 * Any change to the listed entities needs a higher version and a migration; exportSchema false
 * stops Room writing schema files at build time.
 */
@Database(entities = {User.class, H5Info.class, Environment.class, Group.class, VideoCommand.class}, version = 16, exportSchema = false)
public abstract class DbBase extends RoomDatabase {
    public abstract UserDao getUserDao();

    public abstract H5InfoDao getH5Dao();

    public abstract EnvironmentDao getEnvironmentDao();

    public abstract GroupDao getGroupDao();

    public abstract VideoCommandDao getVideoCommandDao();

}
