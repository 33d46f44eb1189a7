package com.renvitec.net_ui.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\u00006\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\r\bg\u0018\u00002\u00020\u0001J\u0017\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H'\u00a2\u0006\u0004\b\u0005\u0010\u0006J\u0017\u0010\b\u001a\u00020\u00072\u0006\u0010\u0003\u001a\u00020\u0002H'\u00a2\u0006\u0004\b\b\u0010\tJ\u0019\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00020\nH\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u000b\u0010\fJI\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\u00020\n2\u0006\u0010\u000e\u001a\u00020\r2\u0006\u0010\u000f\u001a\u00020\r2\u0006\u0010\u0011\u001a\u00020\u00102\u0006\u0010\u0012\u001a\u00020\u00102\u0006\u0010\u0013\u001a\u00020\u00102\u0006\u0010\u0014\u001a\u00020\u0010H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0015\u0010\u0016J\u000f\u0010\u0017\u001a\u00020\u0007H'\u00a2\u0006\u0004\b\u0017\u0010\u0018J\u0019\u0010\u0019\u001a\b\u0012\u0004\u0012\u00020\u00100\nH\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0019\u0010\fJ\u0019\u0010\u001a\u001a\b\u0012\u0004\u0012\u00020\u00100\nH\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u001a\u0010\fJ\u0015\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u00020\nH'\u00a2\u0006\u0004\b\u001b\u0010\u001c\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006\u001d", d2 = {"Lcom/renvitec/net_ui/db/d;",
        "", "Lcom/renvitec/net_ui/db/c;", "model", "", "i", "(Lcom/renvitec/net_ui/db/c;)J", "Lh/k2;", "d",
        "(Lcom/renvitec/net_ui/db/c;)V", "", "g", "(Lh/w2/d;)Ljava/lang/Object;", "", "page", "size", "", "url",
        "currentHost", "searchData", "currentCoroutine", "f",
        "(IILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lh/w2/d;)Ljava/lang/Object;", "b",
        "()V", "h", "e", "c", "()Ljava/util/List;", "lib_net_ui_release"}, k = 1, mv = {1, 5, 1})
@Dao
public interface MonitorHttpDao {
    @Insert
    long insert(@NotNull HttpInformation model);

    @Query(value = "SELECT * FROM monitor_httpInformation")
    @NotNull
    List<HttpInformation> getAll();

    @Nullable
    @Query(value = "SELECT * FROM monitor_httpInformation")
    Object fetchAll(@NotNull Continuation<? super List<HttpInformation>> continuation);

    @Nullable
    @Query(value = "SELECT * FROM monitor_httpInformation where  (:url= '' or url = :url) and (:currentHost= '' or host = :currentHost) and (:currentCoroutine= '' or storeName = :currentCoroutine) and (:searchData= '' or  url LIKE '%' || :searchData || '%') order by id desc limit :page*:size,:size")
    Object queryPage(int page, int size, @NotNull String url, @NotNull String currentHost, @NotNull String searchData, @NotNull String currentCoroutine, @NotNull Continuation<? super List<HttpInformation>> continuation);

    @Query(value = "DELETE FROM monitor_httpInformation")
    void deleteAll();

    @Nullable
    @Query(value = "SELECT host FROM monitor_httpInformation group by host")
    Object getHosts(@NotNull Continuation<? super List<String>> continuation);

    @Nullable
    @Query(value = "SELECT storeName FROM monitor_httpInformation group by storeName")
    Object getStoreNames(@NotNull Continuation<? super List<String>> continuation);

    @Update
    void update(@NotNull HttpInformation model);
}
