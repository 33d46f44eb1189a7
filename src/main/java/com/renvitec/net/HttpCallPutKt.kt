/*
 * Sends HTTP PUT requests with an optional JSON body and headers, expecting a response of the
 * reified type T. Both functions build an HttpResult tagged with T's generic type, pass it to
 * realCallAndAddToScope with the URL, job store, a ParamsWrapper and the LCE options and
 * callbacks, then log its resultData. httpPut does this inside a job from JobHelpersKt.createJob
 * and hands the result to ResultDispatcher. httpPutSuspend runs in the caller's coroutine and
 * returns the HttpResult.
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
import retrofit2.http.Url

/**
 * Returns as soon as the job is launched, so the response reaches the caller only through
 * onDataBackWithMsg or onDataBack via ResultDispatcher.
 */
inline fun <reified T> httpPut(
    @Url url: String,
    jobStore: JobStore,
    json: Any? = null,
    @HeaderMap headers: @JvmSuppressWildcards Map<String, String>? = null,
    lce: LceOptions = LceOptions(),
    noinline isHttpExecutedCanceled: (() -> Unit)? = null,
    noinline isHttpError: ((HttpErrorInfo) -> Boolean)? = null,
    noinline isHttpCallExecuted: ((HttpErrorInfo?) -> Boolean)? = null,
    noinline onDataBackWithMsg: ((T, String?) -> Unit)? = null,
    noinline onDataBack: ((T) -> Unit)? = null
) {
    JobHelpersKt.createJob(jobStore, lce).launch {
        val httpResult = HttpResult<T>().apply {
            // The anonymous TypeToken subclass keeps T's full generic type, such as List<Foo>
            // rather than bare List, which works only because the function is inline with a
            // reified T.
            mType = object : TypeToken<T>() {}.type
            setDataTypeCheck {}
        }

        realCallAndAddToScope(
            this, httpResult, url, 2, jobStore,
            ParamsWrapper(body = json,
                headers = headers,
            ),
            lce,
            isHttpExecutedCanceled, isHttpError, isHttpCallExecuted
        )
        NetLogger.log(httpResult.resultData, isMain = true, from = "httpPutBySuspend")
        // "httpPut" is the tag passed to dispatch along with both data callbacks.
        ResultDispatcher.INSTANCE.dispatch("httpPut", httpResult, onDataBackWithMsg, onDataBack)
    }
}

/**
 * jobStore may be null here, unlike in httpPut, and there are no data callbacks, so callers read
 * the returned HttpResult themselves.
 */
suspend inline fun <reified T> httpPutSuspend(
        coroutineScope: CoroutineScope,
        @Url url: String,
        jobStore: JobStore?,
        json: Any? = null,
        @HeaderMap headers: @JvmSuppressWildcards Map<String, String>? = null,
        lce: LceOptions = LceOptions(),
        noinline isHttpExecutedCanceled: (() -> Unit)? = null,
        noinline isHttpError: ((HttpErrorInfo) -> Boolean)? = null,
        noinline isHttpCallExecuted: ((HttpErrorInfo?) -> Boolean)? = null
): HttpResult<T> {
    val httpResult = HttpResult<T>().apply {
        mType = object : TypeToken<T>() {}.type
        setDataTypeCheck {}
    }

    // The call is tied to the caller's coroutineScope instead of a newly created job.
    realCallAndAddToScope(
        coroutineScope, httpResult, url, 2, jobStore,
        ParamsWrapper(body = json, headers = headers, ),
        lce,
        isHttpExecutedCanceled, isHttpError, isHttpCallExecuted
    )
    NetLogger.log(httpResult.resultData, isMain = true, from = "httpPutBySuspend")
    return httpResult
}
