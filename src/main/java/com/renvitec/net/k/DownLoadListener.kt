/*
 * Extends ProgressListener, whose onProgress DownLoadExecutor calls for progress and completion.
 */
package com.renvitec.net.k

/** 文件下载的回调（主线程）：进度（done 为完成）、出错、取消、删除 */
interface DownLoadListener : ProgressListener {
    fun onError(key: String, throwable: Throwable)
    fun onCancel(key: String)
    fun onDelete(key: String)
}
