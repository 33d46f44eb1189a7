/*
 * Three concurrent maps keyed by download key hold the scope, listener and save path.
 * DownLoadExecutor adds all three when it starts and calls removeJob when it ends, which clears
 * only the scope.
 */
package com.renvitec.net.k

import com.renvitec.net.download.db.DownLoadDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.util.concurrent.ConcurrentHashMap

/** 进行中的下载：key → 协程、监听、保存路径 */
object DownLoadTaskStore {
    private val jobs = ConcurrentHashMap<String, CoroutineScope>()
    private val listeners = ConcurrentHashMap<String, DownLoadListener>()
    private val savePaths = ConcurrentHashMap<String, String>()

    fun add(key: String, scope: CoroutineScope, listener: DownLoadListener? = null, savePath: String? = null) {
        jobs[key] = scope
        // A null listener or path leaves any earlier entry for that key in place.
        listener?.let { listeners[key] = it }
        savePath?.let { savePaths[key] = it }
    }

    fun get(key: String): CoroutineScope? = jobs[key]

    fun getJob(key: String): CoroutineScope? = jobs[key]

    /**
     * Returns a copy, so later adds and removals don't show in the returned map.
     */
    fun getListeners(): Map<String, DownLoadListener> = HashMap(listeners)

    fun getListener(key: String): DownLoadListener? = listeners[key]

    fun getSavePath(key: String): String? = savePaths[key]

    fun removeJob(key: String) {
        jobs.remove(key)
    }

    /** 停止下载，保留已下载部分与缓存记录（可断点续传） */
    fun removeTask(key: String) {
        // Cancelling the scope ends DownLoadExecutor's read loop, which leaves the partial file
        // behind.
        jobs.remove(key)?.cancel()
        listeners.remove(key)
        savePaths.remove(key)
    }

    /** 停止下载并清除缓存记录 */
    fun removeTaskInfo(key: String) {
        removeTask(key)
        DownLoadDao(null).deleteRecord(key)
    }
}
