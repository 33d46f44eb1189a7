package com.renvitec.net.download.progress

/** 下载进度：已写入长度、总长度、百分比 */
data class DownLoadProgress(val writeLength: Long, val totalLength: Long, val percent: Int)
