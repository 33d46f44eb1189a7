/*
 * Builder.setup turns a mode, a url and a ParamsWrapper into a request. Mode 0 moves params into
 * the query for a UrlRequest, 2 puts the body, and 3 deletes with params in the query. Any other
 * mode, 1 included, becomes a BodyRequest.
 */
package com.renvitec.net.request

import com.renvitec.net.api.NetService
import com.renvitec.net.model.ParamsWrapper
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.ResponseBody

/** 一次请求：按 requestMode（0 get、1 post、2 put、3 delete）建出并执行 */
abstract class BaseRequest {
    abstract suspend fun execute(): ResponseBody

    class Builder {
        fun setup(requestMode: Int, url: String, paramsWrapper: ParamsWrapper?): BaseRequest = when (requestMode) {
            // The wrapper passed on has its params cleared, so they are not sent a second time.
            0 -> UrlRequest(withQuery(url, paramsWrapper?.params), paramsWrapper?.copy(params = null))
            2 -> object : BaseRequest() {
                override suspend fun execute() = NetService.put(paramsWrapper?.headers.orEmpty(), url, paramsWrapper?.body ?: emptyMap<String, Any>())
            }
            3 -> object : BaseRequest() {
                override suspend fun execute() = NetService.delete(paramsWrapper?.headers.orEmpty(), withQuery(url, paramsWrapper?.params))
            }
            else -> BodyRequest(url, paramsWrapper)
        }

        private fun withQuery(url: String, params: Map<String, Any>?): String {
            if (params.isNullOrEmpty()) return url
            val b = url.toHttpUrl().newBuilder()
            params.forEach { (k, v) -> b.addQueryParameter(k, v.toString()) }
            return b.build().toString()
        }
    }
}
