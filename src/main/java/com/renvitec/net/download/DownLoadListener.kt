/*
 * Callbacks for a download whose receiver reads the stream itself; DownLoadByteListener adds no
 * members of its own.
 */
package com.renvitec.net.download

import java.io.InputStream

/** 按字节下载的回调：调用方自己读流、自己记录断点 */
interface DownLoadListener {
    fun onStart(key: String)
    fun onDownLoad(key: String, inputStream: InputStream, contentLength: Long)
    fun onError(key: String, throwable: Throwable)
}

interface DownLoadByteListener : DownLoadListener
