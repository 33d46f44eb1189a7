/*
 * Forwards a url and a Range header value to NetService.download unchanged.
 */
package com.renvitec.net

import com.renvitec.net.api.NetService
import okhttp3.ResponseBody

/** 按 Range 取文件流 */
object HttpDownLoad {
    suspend fun downLoadFile(url: String, range: String): ResponseBody = NetService.download(url, range)
}
