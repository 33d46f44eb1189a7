package com.telnerex.common.db;

import androidx.lifecycle.LiveData;
import androidx.room.Insert;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;
import androidx.room.Update;

import com.telnerex.common.entities.Environment;

import java.util.List;

/**
 * Room DAO for the environment table. Every insert replaces any stored row that clashes on its
 * key.
 */
@Dao
public interface EnvironmentDao {
    /**
     * @return Returns a list of environment if there is more than one environment, else list with single environment or empty list.
     */
    @Query("select * from environment")
    LiveData<List<Environment>> getAllEnvironments();
    /**
     * @return Returns a list of environment if there is more than one environment, else list with single environment or empty list.
     */
    @Query("select * from environment where httpUrl like :httpUrl")
    List<Environment> findByHttpUrl(String httpUrl);
    /**
     * @param environment single or multiple environments
     * @return returns  list of longs which maps to ids of the row/s inserted
     */
    @Insert(onConflict = 1)
    List<Long> insertEnvironments(Environment... environment);
    /**
     * @param environments single or multiple environments which should be deleted
     * @return number of rows deleted
     */
    @Delete
    int deleteEnvironments(Environment... environments);
    /**
     * @param environments single or multiple environments which should be updated
     * @return number of rows updated
     */
    @Update
    int updateEnvironments(Environment... environments);
}
