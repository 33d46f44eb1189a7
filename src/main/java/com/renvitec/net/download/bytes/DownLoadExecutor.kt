/*
 * Downloads a url into savePath/saveName, resuming from the cached length when breakPointDownLoad
 * is set and the file exists. The task is registered in DownLoadTaskStore, and the bytes from the
 * start offset are fetched through NetService with a Range header. They are written at that
 * offset, and each new length is handed to DownloadCacheUtils. The listener gets progress,
 * completion and errors on the main thread, and the scope entry is removed however the call ends.
 */
package com.renvitec.net.download.bytes

import com.renvitec.net.api.NetService
import com.renvitec.net.dispatch.NetLogger
import com.renvitec.net.download.db.DownloadDatabase
import com.renvitec.net.k.DownLoadListener
import com.renvitec.net.k.DownLoadTaskStore
import com.renvitec.net.k.DownloadCacheUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.io.File
import java.io.RandomAccessFile

/**
 * 文件下载：断点续传时从缓存库（net_download_cache_db）记录的长度处以 Range 续下，边写边记录进度
 */
object DownLoadExecutor {
    suspend fun execute(
        netKey: String,
        key: String,
        url: String,
        savePath: String,
        saveName: String,
        breakPointDownLoad: Boolean,
        loadListener: DownLoadListener,
        coroutineScope: CoroutineScope
    ) {
        val file = File(savePath, saveName)
        val database = DownloadDatabase(netKey)
        DownLoadTaskStore.add(key, coroutineScope, loadListener, file.path)
        try {
            // Without resume, or with no file on disk, the start offset is 0 whatever the cache
            // holds.
            var current = if (breakPointDownLoad && file.exists()) DownloadCacheUtils.INSTANCE.getDownloadedLength(database, key) else 0L
            // a finished file is not fetched again; an unfinished record is dropped here and written anew below
            if (current > 0 && DownloadCacheUtils.INSTANCE.isDownloadComplete(database, key)) {
                withContext(Dispatchers.Main) { loadListener.onProgress(key, 100, current, current, true) }
                return
            }
            // Starting over deletes any partial file and creates the parent directory if needed
            // before the file is opened for writing.
            if (current == 0L) {
                database.a(key)
                file.parentFile?.mkdirs()
                file.delete()
            }
            NetLogger.log(netKey, "key: $key 从 $current 处开始下载", "execute")
            val body = NetService.download(url, "bytes=$current-")
            // Total is the start offset plus the remaining length; for example, 4000 bytes on disk
            // and 6000 sent gives 10000, and seek(4000) below then appends.
            val total = current + body.contentLength()
            DownloadCacheUtils.INSTANCE.createTask(database, key, url, file.path, total)
            var lastProgress = -1
            RandomAccessFile(file, "rw").use { out ->
                out.seek(current)
                body.byteStream().use { input ->
                    val buffer = ByteArray(8192)
                    // Cancelling the scope ends the loop without an error, which keeps the partial
                    // file and the cached length for a later resume.
                    while (coroutineScope.isActive) {
                        val read = input.read(buffer)
                        if (read == -1) break
                        out.write(buffer, 0, read)
                        current += read
                        DownloadCacheUtils.INSTANCE.updateProgress(database, key, current)
                        val progress = if (total > 0) (current * 100 / total).toInt() else 0
                        // Only a changed whole percentage below the end is reported. With a total
                        // of 20000 and 8192-byte reads, 40 and 81 go out, and the final 100 comes
                        // from the check after the loop.
                        if (progress != lastProgress && current < total) {
                            lastProgress = progress
                            val now = current
                            withContext(Dispatchers.Main) { loadListener.onProgress(key, progress, now, total, false) }
                        }
                    }
                }
            }
            if (current == total) {
                withContext(Dispatchers.Main) { loadListener.onProgress(key, 100, current, total, true) }
            }
        } catch (e: Exception) {
            // A failure after the scope was cancelled is rethrown without calling onError.
            if (!coroutineScope.isActive) throw e
            NetLogger.error(netKey, e.toString(), "execute")
            withContext(Dispatchers.Main) { loadListener.onError(key, e) }
        } finally {
            DownLoadTaskStore.removeJob(key)
        }
    }
}
