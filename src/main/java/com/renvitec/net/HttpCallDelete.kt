/*
 * Sends a DELETE request through realCallAndAddToScope in two forms with the same setup: an
 * HttpResult typed by the reified T, an empty data-type check, and params and headers wrapped in a
 * ParamsWrapper. httpDelete starts its own job from JobHelpersKt.createJob and passes the outcome
 * to ResultDispatcher, which routes it to the optional callbacks. httpDeleteBySuspend runs in the
 * caller's scope and returns the HttpResult instead. Both log resultData after the call.
 */
package com.renvitec.net

import com.google.gson.reflect.TypeToken
import com.renvitec.net.dispatch.NetLogger
import com.renvitec.net.dispatch.ResultDispatcher
import com.renvitec.net.dispatch.JobHelpersKt
import com.renvitec.net.httpcall.realCallAndAddToScope
import com.renvitec.net.model.HttpErrorInfo
import com.renvitec.net.request2.HttpResult
import com.renvitec.net.model.LceOptions
import com.renvitec.net.model.ParamsWrapper
import com.renvitec.net.jobstore.JobStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * RequestMethod.DELETE
 */
inline fun <reified T> httpDelete(
    @Url url: String,
    jobStore: JobStore,
    @QueryMap params: Map<String, Any>? = null,
    @HeaderMap headers: Map<String, String>? = null,
    lce: LceOptions = LceOptions(),
    noinline isHttpExecutedCanceled: (() -> Unit)? = null,
    noinline isHttpError: ((HttpErrorInfo) -> Boolean)? = null,
    noinline isHttpCallExecuted: ((HttpErrorInfo?) -> Boolean)? = null,
    noinline onDataBackWithMsg: ((T, String?) -> Unit)? = null,
    noinline onDataBack: ((T) -> Unit)? = null
) {
    JobHelpersKt.createJob(jobStore, lce).launch {
        val httpResult = HttpResult<T>()
        // The anonymous TypeToken subclass keeps the reified T as a Type, including generic
        // arguments such as List<Item>, so the response can be parsed into it; this needs T
        // reified, hence the inline function.
        val type = object : TypeToken<T>() {}.type
        httpResult.setMType(type)
        // 默认不处理
        httpResult.setDataTypeCheck {
        }
        val paramsWrapper = ParamsWrapper(params, headers = headers)
        realCallAndAddToScope(
            this,
            httpResult,
            url,
            3,
            jobStore,
            paramsWrapper,
            lce,
            isHttpExecutedCanceled,
            isHttpError,
            isHttpCallExecuted
        )
        //接口通信完成，请求完成，检查是否正常
        NetLogger.log(httpResult.resultData, true, "httpDeleteBySuspend")
        // Runs inside the launched job only after realCallAndAddToScope returns, so the callbacks
        // see the same result that was just logged.
        ResultDispatcher.INSTANCE.dispatch("httpDelete", httpResult, onDataBackWithMsg, onDataBack)
    }
}

/**
 * 使用协程请注意，请根据实际场景自行处理异常场景，
 * ‼️️请注意协程的异常处理‼️所有网络请求请严格处理好状态‼️
 */
suspend inline fun <reified T> httpDeleteBySuspend(
    coroutineScope: CoroutineScope,
    @Url url: String,
    jobStore: JobStore?,
    @QueryMap params: Map<String, Any>? = null,
    @HeaderMap headers: Map<String, String>? = null,
    lce: LceOptions = LceOptions(),
    noinline isHttpExecutedCanceled: (() -> Unit)? = null,
    noinline isHttpError: ((HttpErrorInfo) -> Boolean)? = null,
    noinline isHttpCallExecuted: ((HttpErrorInfo?) -> Boolean)? = null
): HttpResult<T> {
    val httpResult = HttpResult<T>()
    val type = object : TypeToken<T>() {}.type
    httpResult.setMType(type)
    // 默认不处理
    httpResult.setDataTypeCheck {
    }
    val paramsWrapper = ParamsWrapper(params, headers = headers)
    // Unlike httpDelete, this uses the caller's scope, and jobStore may be null; both are passed
    // on unchanged.
    realCallAndAddToScope(
        coroutineScope,
        httpResult,
        url,
        3,
        jobStore,
        paramsWrapper,
        lce,
        isHttpExecutedCanceled,
        isHttpError,
        isHttpCallExecuted
    )
    //接口通信完成，请求完成，检查是否正常
    NetLogger.log(httpResult.resultData, true, "httpDeleteBySuspend")
    // No callbacks run here; the caller reads the returned HttpResult itself.
    return httpResult
}
