/*
 * Declares Room access to the group table: an observable read of all rows, lookup by groupId
 * through LIKE, and batch replace-insert, delete and update.
 */
package com.telnerex.common.db;

import androidx.lifecycle.LiveData;
import androidx.room.Insert;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;
import androidx.room.Update;

import com.telnerex.common.entities.Group;

import java.util.List;

@Dao
public interface GroupDao {
    /**
     * The table name is quoted with backticks because group is an SQL keyword.
     */
    @Query("select * from `group`")
    LiveData<List<Group>> getAllGroups();

    @Insert(onConflict = 1)
    List<Long> insertGroups(Group... groups);

    @Query("select * from `group` where groupId like :groupId")
    List<Group> findByGroupId(String groupId);

    @Delete
    int deleteGroups(Group... groups);

    @Update
    int updateGroups(Group... groups);
}
