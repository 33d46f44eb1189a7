/*
 * Writes a net key and a URL-encoded store name into a request wrapper's header map. It first
 * creates a HashMap when the wrapper has no headers yet.
 */
package com.renvitec.net.dispatch

import android.util.ArrayMap
import com.renvitec.net.params.MoreParams
import com.renvitec.net.model.ParamsWrapper
import java.net.URLEncoder
import java.util.HashMap

object ParamsHelper {

    /**
     * 分类存储key的参数
     */
    const val NET_KEY: String = "netKey"
    const val NET_STORE_NAME: String = "netStoreName"

    fun addNetParams(paramsWrapper: ParamsWrapper, netKey: String, moreParams: MoreParams) {
        if (paramsWrapper.headers == null) {
            paramsWrapper.headers = HashMap()
        }
        val tableName = moreParams.storeName
        // A null store name is encoded as an empty string, and UTF-8 URL encoding turns spaces
        // into plus signs, so "my store" becomes "my+store".
        val encoderStoreName = URLEncoder.encode(tableName?:"", "utf-8")
        val params = paramsWrapper.headers
        // Only HashMap and ArrayMap headers receive the two entries; a header map of any other
        // type matches neither branch and is left unchanged.
        when (params) {
            is HashMap<String, String> -> {
                params[NET_KEY] = netKey
                params[NET_STORE_NAME] = encoderStoreName
            }
            is ArrayMap<String, String> -> {
                params[NET_KEY] = netKey
                params[NET_STORE_NAME] = encoderStoreName
            }
        }
    }
}
