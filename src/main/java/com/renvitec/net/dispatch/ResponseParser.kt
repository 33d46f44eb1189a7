/*
 * Reads the whole body as text and closes it, then takes code (-1 if absent or null), message (msg
 * is read only when message is absent) and data as JSON text. For example,
 * {"code":200,"data":{"a":1}} gives code 200, no message and body {"a":1}.
 */
package com.renvitec.net.dispatch

import com.google.gson.JsonParser
import com.renvitec.net.model.HttpErrorInfo
import okhttp3.ResponseBody

/** 服务端应答 {"code":..,"message":..,"data":..} 转为 HttpErrorInfo */
object ResponseParser {
    fun parse(netKey: String, body: ResponseBody): HttpErrorInfo {
        val text = body.use { it.string() }
        NetLogger.debug(netKey, text, "parse")
        val o = JsonParser.parseString(text).asJsonObject
        val code = o.get("code")?.takeIf { !it.isJsonNull }?.asInt ?: -1
        val msg = (o.get("message") ?: o.get("msg"))?.takeIf { !it.isJsonNull }?.asString
        val data = o.get("data")?.takeIf { !it.isJsonNull }?.toString()
        return HttpErrorInfo(msg, code, data)
    }
}
