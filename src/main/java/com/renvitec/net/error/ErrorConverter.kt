/*
 * Matches by exception type, so subclasses match too. An HttpException shows its status code, so
 * 404 gives 服务器异常(404), and null input gives null.
 */
package com.renvitec.net.error

import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** 请求异常转为给用户看的提示；无对应提示时为 null */
object ErrorConverter {
    fun convert(e: Exception?): String? = when (e) {
        is SocketTimeoutException -> "网络请求超时，请稍后重试"
        is UnknownHostException, is ConnectException -> "网络连接失败，请检查网络"
        is HttpException -> "服务器异常(${e.code()})"
        else -> null
    }
}
