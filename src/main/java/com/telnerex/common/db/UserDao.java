package com.telnerex.common.db;

import androidx.lifecycle.LiveData;
import androidx.room.Insert;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;
import androidx.room.Update;

import com.telnerex.common.entities.User;

import java.util.List;

@Dao
public interface UserDao {
    /**
     * @return Returns a list of user if there is more than one user, else list with single user or empty list.
     */
    @Query("select * from user")
    LiveData<List<User>> getAllUsers();
    /**
     * delete all user datas
     * @return 操作的条数
     */
    @Query("delete from User")
    int deleteAllUsers();
    /**
     * @param User a single user
     */
    @Insert(onConflict = 1)
    void insertUser(User User);
    /**
     * @param users single or multiple users which should be deleted
     * @return number of rows deleted
     */
    @Delete
    int deleteUsers(User... users);
    /**
     * @param use the user which should be deleted
     */
    @Delete
    void deleteUser(User use);
    /**
     * @param users single or multiple users which should be updated
     */
    @Update
    void updateUsers(User... users);
}
