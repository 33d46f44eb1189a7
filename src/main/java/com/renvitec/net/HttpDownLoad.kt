/*
 * Top-level functions that pass keyed download requests to DownLoadManager and read progress from
 * DownLoadDao records. httpDownload starts the suspend path in a new MainScope coroutine and
 * returns at once, while downloadFileSuspend lets a caller's own coroutine wait. The same key
 * links a start call to later cancel, delete and progress calls.
 */
package com.renvitec.net

import com.renvitec.net.k.DownLoadListener
import com.renvitec.net.k.DownLoadManager
import com.renvitec.net.download.progress.DownLoadProgress
import com.renvitec.net.download.db.DownLoadDao
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import retrofit2.http.Url
import java.io.File

/**
 * 使用示例:
 * 下载：
 * httpDownload(Api.AGREE_KEY_01, url = downloadUrl, savePath = Environment.getExternalStorageDirectory().absolutePath, saveName = "test.png")
 * 取消：
 * cancelByKey(Api.AGREE_KEY_01)
 */

public fun cancelAll() {
    DownLoadManager.cancelAll()
}

public fun cancelByKey(key: String) {
    DownLoadManager.cancelTask(key)
}

public fun httpDownload(
    key: String,
    @Url url: String,
    savePath: String,
    saveName: String,
    breakPointDownLoad: Boolean = false,
    loadListener: DownLoadListener
) {
    // The caller gets no job handle, so cancelByKey is the way to stop this download.
    MainScope().launch {
        downloadFileSuspend(key, url, savePath, saveName, breakPointDownLoad, loadListener)
    }
}

public suspend fun downloadFileSuspend(
    key: String,
    @Url url:String,
    savePath: String,
    saveName: String,
    breakPointDownLoad: Boolean = false,
    loadListener: DownLoadListener
) {
    DownLoadManager.startDownLoad(key, url, savePath, saveName, breakPointDownLoad, loadListener)
}

public fun getProgress(key: String): DownLoadProgress? {
    val dao = DownLoadDao(null)
    val record = dao.getRecord(key)
    // A record whose file no longer exists is removed, so getProgress returns null rather than
    // stale progress.
    if (record != null && !File(record.filePath).exists()){
        dao.deleteRecord(key)
        return null
    }
    val writeLength = record?.downloadedLength ?: 0L
    val totalLength = record?.totalLength ?: 0L
    // For example, 250 of 1000 bytes gives 25. With no record or a zero total, the percent is 0.
    val percent = if (totalLength > 0) {
        ((writeLength.toFloat() / totalLength) * 100).toInt()
    } else 0
    return DownLoadProgress(writeLength, totalLength, percent)
}

public fun deleteAll() {
    DownLoadManager.deleteAll()
}

public fun deleteByKey(key: String) {
    DownLoadManager.deleteTask(key)
}
