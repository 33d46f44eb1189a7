/*
 * Holds the code (default -1), the message and the raw data text. The get-prefixed and plain
 * accessors return the same fields, netKey only appears in toString, and @JvmOverloads gives Java
 * constructors with one, two or three arguments.
 */
package com.renvitec.net.model

/** 服务端的应答（code、message、data 原文）或请求失败的信息 */
class HttpErrorInfo @JvmOverloads constructor(
    private var errorMsg: String?, private val code: Int = -1, private val body: String? = null,
) {
    private var netKey: String? = null

    fun setNetKey(key: String?) { netKey = key }
    fun getMsg(): String? = errorMsg
    fun message(): String? = errorMsg
    fun setErrorMsg(msg: String?) { errorMsg = msg }
    fun getErrorCode(): Int = code
    fun errorCode(): Int = code
    fun getBody(): String? = body

    /** 服务端应答成功（code 200），data 可交给解析 */
    fun hasData(): Boolean = code == 200

    override fun toString() = "HttpErrorInfo(netKey=$netKey, code=$code, msg=$errorMsg)"
}
