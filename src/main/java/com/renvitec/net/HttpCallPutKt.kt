package com.renvitec.net

import com.google.gson.reflect.TypeToken
import com.renvitec.net.dispatch.NetLogger
import com.renvitec.net.dispatch.ResultDispatcher
import com.renvitec.net.dispatch.createJob
import com.renvitec.net.httpcall.realCallAndAddToScope
import com.renvitec.net.model.HttpErrorInfo
import com.renvitec.net.model.HttpResult
import com.renvitec.net.model.LceOptions
import com.renvitec.net.model.ParamsWrapper
import com.renvitec.net.store.JobStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.http.HeaderMap
import retrofit2.http.Url

inline fun <reified T> httpPut(
    @Url url: String,
    jobStore: JobStore,
    json: Any? = null,
    @JvmSuppressWildcards
    @HeaderMap headers: Map<String, String>? = null,
    lce: LceOptions = LceOptions(),
    noinline isHttpExecutedCanceled: (() -> Unit)? = null,
    noinline isHttpError: ((HttpErrorInfo) -> Boolean)? = null,
    noinline isHttpCallExecuted: ((HttpErrorInfo?) -> Boolean)? = null,
    noinline onDataBackWithMsg: ((T, String?) -> Unit)? = null,
    noinline onDataBack: ((T) -> Unit)? = null
) {
    jobStore.createJob(lce = lce).launch {
        val httpResult = HttpResult<T>().apply {
            type = object : TypeToken<T>() {}.type
            consumer = {}
        }

        realCallAndAddToScope(
            this, httpResult, url, 2, jobStore,
            ParamsWrapper(json = json,
                headerMaps = headers,
            ),
            lce,
            isHttpExecutedCanceled, isHttpError, isHttpCallExecuted
        )
        NetLogger.log(httpResult.responseBody, needToFormat = true, tag = "httpPutBySuspend")
        ResultDispatcher.dispatch("httpPut", httpResult, onDataBackWithMsg, onDataBack)
    }
}

suspend inline fun <reified T> httpPutSuspend(
        coroutineScope: CoroutineScope,
        @Url url: String,
        jobStore: JobStore?,
        json: Any? = null,
        @JvmSuppressWildcards
        @HeaderMap headers: Map<String, String>? = null,
        lce: LceOptions = LceOptions(),
        noinline isHttpExecutedCanceled: (() -> Unit)? = null,
        noinline isHttpError: ((HttpErrorInfo) -> Boolean)? = null,
        noinline isHttpCallExecuted: ((HttpErrorInfo?) -> Boolean)? = null
): HttpResult<T> {
    val httpResult = HttpResult<T>().apply {
        type = object : TypeToken<T>() {}.type
        consumer = {}
    }

    realCallAndAddToScope(
        coroutineScope, httpResult, url, 2, jobStore,
        ParamsWrapper(json = json, headerMaps = headers, ),
        lce,
        isHttpExecutedCanceled, isHttpError, isHttpCallExecuted
    )
    NetLogger.log(httpResult.responseBody, needToFormat = true, tag = "httpPutBySuspend")
    return httpResult
}
