package com.renvitec.net.api

import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit

/** HttpApi 的调用入口（地址均为完整 url） */
object NetService {
    private val api: HttpApi by lazy {
        Retrofit.Builder().baseUrl("http://localhost/").client(OkHttpClient()).build().create(HttpApi::class.java)
    }

    suspend fun download(url: String, range: String): ResponseBody = api.download(url, range)!!
}
