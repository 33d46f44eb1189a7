/*
 * Tracks download tasks by a caller-chosen key through DownLoadTaskStore, which holds each key's
 * listener, save path and job. Starting a download clears any earlier job under that key, then
 * runs DownLoadExecutor on the IO dispatcher. Cancel and delete notify the key's listener before
 * clearing store entries, and delete also removes the saved file.
 */
package com.renvitec.net.k

import com.renvitec.net.download.bytes.DownLoadExecutor
import com.renvitec.net.dispatch.NetKeyGenerator
import com.renvitec.net.dispatch.NetLogger
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

object DownLoadManager {

    fun deleteAll() {
        DownLoadTaskStore.getListeners().forEach {
            deleteTask(it.key)
        }
    }

    /**
     * A key with no recorded save path still notifies its listener and clears task info; only the
     * file removal is skipped.
     */
    fun deleteTask(key: String) {
        DownLoadTaskStore.getListener(key)?.onDelete(key)
        val filePath = DownLoadTaskStore.getSavePath(key)
        if (filePath != null) {
            val deleteFile = File(filePath)
            if (deleteFile.exists()) {
                deleteFile.delete()
            }
        }
        DownLoadTaskStore.removeTaskInfo(key)
    }

    fun cancelTask(key: String) {
        DownLoadTaskStore.getListener(key)?.onCancel(key)
        DownLoadTaskStore.removeTask(key)
    }

    fun cancelAll() {
        DownLoadTaskStore.getListeners().forEach {
            cancelTask(it.key)
        }
    }


    /**
     *  @param key 保存在本地map中key
     *
     *  @param url 下载地址
     *
     *  @param savePath 文件保存地址
     *
     *  @param saveName 文件保存名字
     *
     *  @param breakPointDownLoad 是否开启断点续传
     *
     *  @param loadListener 下载监听
     */
    suspend fun startDownLoad(
        key: String,
        url: String,
        savePath: String,
        saveName: String,
        breakPointDownLoad: Boolean,
        loadListener: DownLoadListener
    ) {
        val netKey = NetKeyGenerator.generate()
        NetLogger.log(netKey, "downLoad  key: $key    ", "startDownLoad")
        // An empty name returns before any store change, with the error delivered on the main
        // thread.
        if (saveName.isEmpty()) {
            withContext(Dispatchers.Main) {
                loadListener.onError(key, Throwable("save name is Empty"))
            }
            return
        }
        // An active job under the same key goes through cancelTask, which also fires its
        // listener's onCancel; an inactive job is only dropped from the store.
        DownLoadTaskStore.getJob(key).apply {
            if (this?.isActive == true) {
                NetLogger.log(netKey, "key: $key 已经在队列中", "startDownLoad")
                cancelTask(key)
            } else if (this != null && !isActive) {
                NetLogger.log(netKey, "key: $key 已经在队列中 但是已经不再活跃 remove", "startDownLoad")
                DownLoadTaskStore.removeJob(key)
            }
        }
        // The IO block's coroutine scope is handed to the executor, and this suspend call returns
        // only after execute returns.
        withContext(Dispatchers.IO) {
            DownLoadExecutor.execute(
                netKey,
                key, url, savePath, saveName,
                breakPointDownLoad, loadListener,
                this
            )
        }
    }
}
