/*
 * Byte-range downloads are started through RealDownLoadWithByte and cancelled through
 * DownLoadManager, both under the same key. httpDownloadWithByte launches the suspend variant in a
 * MainScope that is not returned.
 */
package com.renvitec.net

import android.util.Log
import com.renvitec.net.HttpDownLoad
import com.renvitec.net.download.bytes.RealDownLoadWithByte
import com.renvitec.net.download.DownLoadByteListener
import com.renvitec.net.k.DownLoadManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import retrofit2.http.Url
import java.io.InputStream

/**
 * 文件下载(断点续传必须自己控制，这里没有记录数据库)
 */
public fun cancelByteDownload(key: String){
    DownLoadManager.cancelTask(key)
}

public fun httpDownloadWithByte(
    key: String,
    @Url url: String,
    currentLength:Int = 0,
    loadListener: DownLoadByteListener
) {
    MainScope().launch {
        downloadWithByteSuspend(key,url,currentLength,loadListener)
    }
}

public suspend fun downloadWithByteSuspend(
    key:String, @Url url:String,currentLength:Int = 0,loadListener: DownLoadByteListener
){
    RealDownLoadWithByte.startDownLoadWithByte(key,url,currentLength,loadListener)
}

/**
 * The async runs in the caller's scope, so cancelling that scope cancels the request; awaiting
 * yields null if the request throws.
 */
public fun httpGetFileAsync(coroutineScope: CoroutineScope, url: String): Deferred<InputStream?> = coroutineScope.async {
    try {
        // The range bytes=0- asks for the body from offset zero onward.
        HttpDownLoad.downLoadFile(url, "bytes=0-").byteStream()
    }catch (ex:Exception){
        // localizedMessage may be null, so toString supplies the log text.
        Log.e("error",ex.localizedMessage ?: ex.toString())
        null
    }
}
