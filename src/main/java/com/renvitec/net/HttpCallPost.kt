/*
 * Sends HTTP POST requests that produce a typed HttpResult, in two forms: httpPost launches its
 * work in a scope built from the JobStore and passes the result to callbacks, while
 * httpPostBySuspend runs in the caller's coroutine and returns the result. Both capture T's full
 * generic type with a Gson TypeToken. Both pack form params, the JSON body, files and headers into
 * a ParamsWrapper and hand everything to realCallAndAddToScope. Both read resultData only after
 * that call returns.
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
import java.io.File

/**
 * Returns once the coroutine is launched, and the request, logging and dispatch run inside that
 * coroutine.
 */
inline fun <reified T> httpPost(
    @Url url: String,
    jobStore: JobStore,
    json: Any? = null,
    @QueryMap formParams: Map<String, Any>? = null,
    fileParamName: String = "file",
    files: List<File>? = null,
    needMultiPost: Boolean = false,
    @HeaderMap headers: Map<String, String>? = null,
    lce: LceOptions = LceOptions(),
    noinline isHttpExecutedCanceled: (() -> Unit)? = null,
    noinline isHttpError: ((HttpErrorInfo) -> Boolean)? = null,
    noinline isHttpCallExecuted: ((HttpErrorInfo?) -> Boolean)? = null,
    noinline onDataBackWithMsg: ((data: T, msg: String?) -> Unit)? = null,
    noinline onDataBack: ((data: T) -> Unit)? = null
) {
    // The scope comes from the same JobStore and LceOptions that are later passed on to the
    // request.
    val scope = JobHelpersKt.createJob(jobStore, lce)
    scope.launch {
        val returnParams = HttpResult<T>()
        // The anonymous TypeToken subclass keeps generic arguments such as List<User> at runtime,
        // which works only because T is reified in an inline function.
        returnParams.setMType(object : TypeToken<T>() {}.type)
        returnParams.setDataTypeCheck {
            // 空回调
        }
        val params: ParamsWrapper = ParamsWrapper(
            formParams, json, fileParamName, files, needMultiPost, headers
        )
        // Receives the launched coroutine's own scope (this), not the scope created above.
        realCallAndAddToScope(
            this,
            returnParams,
            url,
            1,
            jobStore,
            params,
            lce,
            isHttpExecutedCanceled,
            isHttpError,
            isHttpCallExecuted
        )
        NetLogger.log(data = returnParams.resultData, isMain = true, from = "httpPostBySuspend")
        // Either callback may be null, and ResultDispatcher decides which of them runs.
        ResultDispatcher.INSTANCE.dispatch("httpPost", returnParams, onDataBackWithMsg, onDataBack)
    }
}

/**
 * Here jobStore may be null and the caller supplies the scope, and the HttpResult is returned
 * instead of being dispatched to callbacks.
 */
suspend inline fun <reified T> httpPostBySuspend(
    coroutineScope: CoroutineScope,
    @Url url: String,
    jobStore: JobStore?,
    json: Any? = null,
    @QueryMap formParams: Map<String, Any>? = null,
    fileParamName: String = "file",
    files: List<File>? = null,
    needMultiPost: Boolean = false,
    @HeaderMap headers: Map<String, String>? = null,
    lce: LceOptions = LceOptions(),
    noinline isHttpExecutedCanceled: (() -> Unit)? = null,
    noinline isHttpError: ((HttpErrorInfo) -> Boolean)? = null,
    noinline isHttpCallExecuted: ((HttpErrorInfo?) -> Boolean)? = null
): HttpResult<T> {
    val returnParams = HttpResult<T>()
    returnParams.setMType(object : TypeToken<T>() {}.type)
    returnParams.setDataTypeCheck {
        // 空回调
    }
    val params: ParamsWrapper = ParamsWrapper(
        formParams, json, fileParamName, files, needMultiPost, headers
    )
    // Runs in the caller's coroutine, so this function continues only after the call returns.
    realCallAndAddToScope(
        coroutineScope,
        returnParams,
        url,
        1,
        jobStore,
        params,
        lce,
        isHttpExecutedCanceled,
        isHttpError,
        isHttpCallExecuted
    )
    NetLogger.log(data = returnParams.resultData, isMain = true, from = "httpPostBySuspend")
    return returnParams
}
