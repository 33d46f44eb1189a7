/*
 * Room data-access interface over the monitor_httpInformation table. It inserts and updates single
 * records and reads every row, either blocking or through a coroutine continuation. It also pages
 * rows with optional filters, lists the distinct host and storeName values, and clears the table.
 */
package com.renvitec.net_ui.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface MonitorHttpDao {
    @Insert
    long insert(@NotNull HttpInformation model);

    @Query(value = "SELECT * FROM monitor_httpInformation")
    @NotNull
    List<HttpInformation> getAll();

    @Query(value = "SELECT * FROM monitor_httpInformation")
    Object fetchAll(@NotNull Continuation<? super List<HttpInformation>> continuation);

    /**
     * Each filter is skipped when its argument is empty, and searchData matches any url containing
     * it. Rows come newest id first, and LIMIT page*size,size skips page*size rows, so page 2 with
     * size 20 returns rows 41 to 60.
     */
    @Query(value = "SELECT * FROM monitor_httpInformation where  (:url= '' or url = :url) and (:currentHost= '' or host = :currentHost) and (:currentCoroutine= '' or storeName = :currentCoroutine) and (:searchData= '' or  url LIKE '%' || :searchData || '%') order by id desc limit :page*:size,:size")
    Object queryPage(int page, int size, @NotNull String url, @NotNull String currentHost, @NotNull String searchData, @NotNull String currentCoroutine, @NotNull Continuation<? super List<HttpInformation>> continuation);

    @Query(value = "DELETE FROM monitor_httpInformation")
    void deleteAll();

    @Query(value = "SELECT host FROM monitor_httpInformation group by host")
    Object getHosts(@NotNull Continuation<? super List<String>> continuation);

    @Query(value = "SELECT storeName FROM monitor_httpInformation group by storeName")
    Object getStoreNames(@NotNull Continuation<? super List<String>> continuation);

    @Update
    void update(@NotNull HttpInformation model);
}
