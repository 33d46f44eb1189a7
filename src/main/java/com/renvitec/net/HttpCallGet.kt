/*
 * Two inline GET helpers build a typed HttpResult, wrap the query params and headers in a
 * ParamsWrapper, pass both to realCallAndAddToScope, and then log the result data. httpGet
 * launches this work on a job created from the job store and LCE options, then sends the result
 * through ResultDispatcher to the callbacks. httpGetSuspend runs in the caller's coroutine with
 * the scope it is given and returns the filled HttpResult.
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
 * Returns as soon as the coroutine is launched, so results reach the caller only through
 * onDataBackWithMsg or onDataBack once the launched block runs dispatch.
 */
inline fun <reified T> httpGet(
    @Url url: String,
    jobStore: JobStore,
    @QueryMap params: Map<String, Any>? = null,
    @HeaderMap headers: Map<String, String>? = null,
    lce: LceOptions = LceOptions(),
    noinline isHttpExecutedCanceled: (() -> Unit)? = null,
    noinline isHttpError: ((HttpErrorInfo) -> Boolean)? = null,
    noinline isHttpCallExecuted: ((HttpErrorInfo?) -> Boolean)? = null,
    noinline onDataBackWithMsg: ((data: T, msg: String?) -> Unit)? = null,
    noinline onDataBack: ((data: T) -> Unit)? = null,
) {
    val job = JobHelpersKt.createJob(jobStore, lce)
    job.launch {
        val result = HttpResult<T>()
        // Because T is reified, the anonymous TypeToken subclass keeps T's full generic type at
        // runtime, so a type such as List<Foo> is recorded rather than erased to List.
        result.setMType(object : TypeToken<T>() {}.type)
        result.setDataTypeCheck {}
        val paramsWrapper = ParamsWrapper(params, headers = headers)
        realCallAndAddToScope(
            this,
            result,
            url,
            0,
            jobStore = jobStore,
            paramsWrapper = paramsWrapper,
            lce = lce,
            isHttpExecutedCanceled = isHttpExecutedCanceled,
            isHttpError = isHttpError,
            isHttpCallExecuted = isHttpCallExecuted,
        )
        // Runs only after realCallAndAddToScope returns, so it logs whatever resultData that call
        // left in the result.
        NetLogger.log(result.resultData, true, "httpGetBySuspend")
        ResultDispatcher.INSTANCE.dispatch("httpGet", result, onDataBackWithMsg, onDataBack)
    }
}

/**
 * Unlike httpGet, jobStore may be null here.
 */
suspend inline fun <reified T> httpGetSuspend(
    coroutineScope: CoroutineScope,
    @Url url: String,
    jobStore: JobStore?,
    @QueryMap params: Map<String, Any>? = null,
    @HeaderMap headers: Map<String, String>? = null,
    lce: LceOptions = LceOptions(),
    noinline isHttpExecutedCanceled: (() -> Unit)? = null,
    noinline isHttpError: ((HttpErrorInfo) -> Boolean)? = null,
    noinline isHttpCallExecuted: ((HttpErrorInfo?) -> Boolean)? = null,
): HttpResult<T> {
    val result = HttpResult<T>()
    result.setMType(object : TypeToken<T>() {}.type)
    result.setDataTypeCheck {}
    val paramsWrapper = ParamsWrapper(params, headers = headers)
    realCallAndAddToScope(
        coroutineScope,
        result,
        url,
        0,
        jobStore = jobStore,
        paramsWrapper = paramsWrapper,
        lce = lce,
        isHttpExecutedCanceled = isHttpExecutedCanceled,
        isHttpError = isHttpError,
        isHttpCallExecuted = isHttpCallExecuted,
    )
    NetLogger.log(result.resultData, true, "httpGetBySuspend")
    // No data callbacks run here, so the caller must read the data or error state from the
    // returned result itself.
    return result
}
