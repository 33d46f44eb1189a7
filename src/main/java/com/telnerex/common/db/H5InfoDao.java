/*
 * Declares Room access to the h5info table: an observable read of all rows, a single
 * replace-insert, and deletion of one row, of several rows with a count, or of all rows.
 */
package com.telnerex.common.db;

import androidx.lifecycle.LiveData;
import androidx.room.Insert;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;

import com.telnerex.common.entities.H5Info;

import java.util.List;

@Dao
public interface H5InfoDao {
    @Insert(onConflict = 1)
    void insertH5Info(H5Info h5Info);
    @Query("select * from h5info")
    LiveData<List<H5Info>> getAllH5Infos();
    @Delete
    void deleteH5Info(H5Info h5Info);
    @Query("DELETE FROM H5Info")
    void deleteAllH5Infos();
    @Delete
    int deleteH5Infos(H5Info... h5Infos);
}
