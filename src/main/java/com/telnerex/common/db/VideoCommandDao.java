package com.telnerex.common.db;

import androidx.lifecycle.LiveData;
import androidx.room.Insert;
import androidx.room.Dao;
import androidx.room.Query;

import com.tencent.qcloud.tim.uikit.entity.VideoCommand;

import java.util.List;

/**
 * Room DAO for VideoCommand rows. Inserts replace any row with the same key.
 */
@Dao
public interface VideoCommandDao {
    /**
     * @return Returns a list of video command if there is more than one video command, else list with single video command or empty list.
     */
    @Query("select * from videocommand")
    LiveData<List<VideoCommand>> getAllVideoCommands();
    /**
     * delete all video command datas
     * @return number of rows deleted
     */
    @Query("delete from VideoCommand")
    int deleteAllVideoCommands();
    /**
     * @param videoCommand a single video command
     */
    @Insert(onConflict = 1)
    void insertVideoCommand(VideoCommand videoCommand);
}
