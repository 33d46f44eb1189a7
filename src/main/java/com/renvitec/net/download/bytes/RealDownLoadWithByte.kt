/*
 * Runs a resumable byte download for a caller-supplied key. The public entry first cancels any
 * still-active download registered under the same key. It then switches to the IO dispatcher and
 * hands that coroutine scope to the worker. The worker registers the scope in DownLoadTaskStore,
 * requests the remaining bytes, and passes the stream to the listener. Errors are reported on the
 * main thread, and the stream is always closed afterwards.
 */
package com.renvitec.net.download.bytes

import android.os.Handler
import android.os.Looper
import com.renvitec.net.api.NetService
import com.renvitec.net.cancelByKey
import com.renvitec.net.dispatch.NetKeyGenerator
import com.renvitec.net.dispatch.NetLogger
import com.renvitec.net.download.DownLoadListener
import com.renvitec.net.k.DownLoadTaskStore
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

object RealDownLoadWithByte {
    private suspend fun realStartToDownLoad(
        netKey: String,
        key: String,
        url: String,
        loadListener: DownLoadListener,
        currentLength: Int,
        coroutineScope: CoroutineScope
    ) {
        var inputStream: InputStream? = null
        try {
            NetLogger.debug(netKey, "startDownLoad key: $key  url:$url", "realStartToDownLoad")
            val handler = Handler(Looper.getMainLooper())
            NetLogger.debug(netKey, "add pool", "realStartToDownLoad")
            // Stores this scope under the key so a later call with the same key can find and
            // cancel it.
            DownLoadTaskStore.add(key, coroutineScope)
            withContext(Dispatchers.Main) {
                // post only queues onStart on the main looper, so it runs after this block returns
                // rather than inline.
                handler.post {
                    loadListener.onStart(key)
                }
            }
            // For example, currentLength 1024 gives "bytes=1024-", which asks for everything from
            // offset 1024 to the end so a partial file can be resumed.
            val body = NetService.download(url, "bytes=$currentLength-")
            NetLogger.debug(netKey, "下载通道连接成功", "realStartToDownLoad")
            inputStream = body.byteStream()
            val contentLength = body.contentLength()
            // The listener runs on the IO dispatcher and must finish reading before returning,
            // because the finally block closes the stream.
            loadListener.onDownLoad(key, inputStream, contentLength)
        } catch (e: Exception) {
            NetLogger.error(netKey, e.toString(), "realStartToDownLoad")
            withContext(Dispatchers.Main) {
                // Failures from the request or from the listener's callbacks both arrive here.
                loadListener.onError(key, e)
            }
        } finally {
            try {
                inputStream?.close()
            } catch (e: Exception) {
                // failures while closing the stream are ignored
            }
        }
    }


    suspend fun startDownLoadWithByte(
        key: String,
        url: String,
        currentLength: Int,
        loadListener: DownLoadListener
    ) {
        val netKey = NetKeyGenerator.generate()
        NetLogger.debug(netKey, "downLoad  key: $key", "startDownLoadWithByte")
        val coroutineScope = DownLoadTaskStore.get(key)
        if (coroutineScope != null) {
            // Only an active scope triggers cancellation; an inactive entry is left as it is.
            if (coroutineScope.isActive) {
                NetLogger.debug(netKey, "key: $key 已经在队列中", "startDownLoadWithByte")
                cancelByKey(key)
            }
        }
        // The caller suspends until the whole download or its error handling completes.
        withContext(Dispatchers.IO) {
            realStartToDownLoad(netKey, key, url, loadListener, currentLength, this)
        }
    }
}
