/*
 * Wraps one lazily built Retrofit HttpApi whose client records each call through
 * MonitorHttpInterceptor, and exposes suspend methods that each forward to a single api call.
 * Every method turns a null api result into a NullPointerException with !!, so callers get either
 * a non-null ResponseBody or an exception.
 */
package com.renvitec.net.api

import com.blankj.utilcode.util.Utils
import com.renvitec.net_ui.MonitorHttpInterceptor
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** HttpApi 的调用入口（地址均为完整 url） */
object NetService {
    /**
     * Built on first use and then shared by all calls; Utils.getApp gives the interceptor the
     * application context, and Gson converts object bodies.
     */
    private val api: HttpApi by lazy {
        Retrofit.Builder().baseUrl("http://localhost/").client(OkHttpClient.Builder().addInterceptor(MonitorHttpInterceptor(Utils.getApp())).build())
            .addConverterFactory(GsonConverterFactory.create()).build().create(HttpApi::class.java)
    }

    suspend fun download(url: String, range: String): ResponseBody = api.download(url, range)!!

    suspend fun get(headers: Map<String, String>, url: String): ResponseBody = api.getWithHeaders(headers, url)!!

    /**
     * A RequestBody is sent as it is and any other object goes to postWithHeaders, so post behaves
     * like requestWithBody or requestWithObject depending on the body's type.
     */
    suspend fun post(headers: Map<String, String>, url: String, body: Any): ResponseBody =
        if (body is RequestBody) api.postBodyWithHeaders(headers, url, body)!! else api.postWithHeaders(headers, url, body)!!

    suspend fun put(headers: Map<String, String>, url: String, body: Any): ResponseBody = api.putWithHeaders(headers, url, body)!!

    suspend fun delete(headers: Map<String, String>, url: String): ResponseBody = api.deleteWithHeaders(headers, url)!!

    suspend fun requestWithForm(headers: Map<String, String>, url: String, params: Map<String, Any>): ResponseBody =
        api.postFormWithHeaders(headers, url, params)!!

    suspend fun requestWithBody(headers: Map<String, String>, url: String, body: RequestBody): ResponseBody =
        api.postBodyWithHeaders(headers, url, body)!!

    suspend fun requestWithObject(headers: Map<String, String>, url: String, body: Any): ResponseBody =
        api.postWithHeaders(headers, url, body)!!

    suspend fun requestWithoutBody(headers: Map<String, String>, url: String): ResponseBody =
        api.postEmptyWithHeaders(headers, url)!!
}
