/*
 * Runs one HTTP request per call inside a child coroutine and routes the outcome to result or
 * error handling. realCallAndAddToScope creates a netKey, adds it to the params, starts httpCall
 * in an async child, stores and registers that job, and waits for it. httpCall asks HttpTagManager
 * whether the request may start, then runs httpRealCall, which executes the request and parses the
 * body into an HttpErrorInfo. A caller callback can claim the outcome; this cancels the child
 * scope, and no handler then runs. Otherwise data goes to handleResult, and a missing result goes
 * first to registered per-code handlers, then to handleError.
 */
package com.renvitec.net.httpcall

import android.text.TextUtils
import android.util.Log
import com.renvitec.net.dispatch.HttpResponseHandler
import com.renvitec.net.dispatch.NetKeyGenerator
import com.renvitec.net.dispatch.NetLogger
import com.renvitec.net.dispatch.ParamsHelper
import com.renvitec.net.dispatch.ResponseParser
import com.renvitec.net.error.ErrorConverter
import com.renvitec.net.handler.ErrorHandlerRegistry
import com.renvitec.net.manager.HttpTagManager
import com.renvitec.net.jobstore.JobStore
import com.renvitec.net.request2.CallSimpleWrapper
import com.renvitec.net.model.HttpErrorInfo
import com.renvitec.net.request2.HttpResult
import com.renvitec.net.model.LceOptions
import com.renvitec.net.model.ParamsWrapper
import com.renvitec.net.request.BaseRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.async
import okhttp3.ResponseBody
import retrofit2.http.Url
import java.util.concurrent.CancellationException

private suspend fun <T> httpCall(
    netKey: String,
    coroutineScope: CoroutineScope,
    httpResultData: HttpResult<T>,
    @Url url: String,
    requestMode: Int,
    jobStore: JobStore?,
    paramsWrapper: ParamsWrapper? = null,
    lce: LceOptions = LceOptions(),
    isHttpExecutedCanceled: (() -> Unit)? = null,
    isHttpError: ((HttpErrorInfo) -> Boolean)? = null,//是否是业务错误
    isHttpCallExecuted: ((HttpErrorInfo?) -> Boolean)? = null,
) {
    val callSimpleWrapper = CallSimpleWrapper(url, requestMode, paramsWrapper)
    //Http 标签管理
    val tagManager: HttpTagManager = HttpTagManager(jobStore)
    // When the tag manager refuses, nothing is sent and no handler or callback runs.
    if (!tagManager.canStart(
            netKey,
            lce,
            httpResultData,
            isHttpError,
        )
    ) return

    // Records the outcome on httpResultData, then lets the caller claim it. A true answer cancels
    // the child scope and returns true. An exception thrown by the caller is logged and counts as
    // false.
    val realCallBack: (HttpErrorInfo?) -> Boolean = realCallBack@{
        httpResultData.httpInfo = it
        it?.setNetKey(httpResultData.netKey)
        var res = false
        try {
            if (isHttpCallExecuted?.invoke(it) == true) {
                coroutineScope.cancel()
                res = true
            }
        } catch (e: Exception) {
            NetLogger.error(netKey, "isHttpCallExecuted 业务代码错误：\n$e", "isRealHttpCallBack")
        }
        return@realCallBack res
    }
    //创建 request
    val request = BaseRequest.Builder().setup(
            requestMode = requestMode,
            url = url,
            paramsWrapper = paramsWrapper,
        )
    val httpErrorInfo = httpRealCall(netKey, request, isHttpExecutedCanceled, realCallBack)
    // A claimed outcome has cancelled this scope, so the handlers below are skipped.
    if (!coroutineScope.isActive) {
        NetLogger.warn(netKey, false, "httpCall")
        return
    }
    // Both a null info (a claimed error) and an info without data take the error branch.
    if (httpErrorInfo?.hasData() == true) {
        HttpResponseHandler.instance.handleResult(
            netKey,
            httpErrorInfo,
            lce,
            tagManager,
            httpResultData,
            isHttpError,
            callSimpleWrapper,
        )
    } else {
        //自定义结果
        var customErrorMessage = "网络不给力，点击屏幕重试"
        // The first matching handler whose handle returns true ends the call. Otherwise the last
        // matching handler with a non-empty message supplies the fallback text.
        ErrorHandlerRegistry.handlers()?.forEach {
            if (it.code() == httpErrorInfo?.errorCode()) {
                if (it.handle(
                        callSimpleWrapper
                    )
                ) {
                    //该错误码已由自定义处理器处理
                    return
                } else if (!TextUtils.isEmpty(it.message())) {
                    customErrorMessage = it.message()!!
                }
            }
        }
        HttpResponseHandler.instance.handleError(
            netKey,
            httpResultData,
            true,
            lce,
            isHttpError,
            tagManager,
            httpErrorInfo,
            callSimpleWrapper,
            httpErrorInfo?.message() ?: customErrorMessage
        )
    }
}

/**
 * On success it returns the parsed info even if the callback claimed it, and the caller then
 * relies on the cancelled scope. On failure it returns null when the callback claimed the error.
 */
private suspend fun httpRealCall(
    netKey: String,
    request: BaseRequest,
    isHttpExecutedCanceled: (() -> Unit)? = null,
    isRealHttpCallBack: (HttpErrorInfo?) -> Boolean,
): HttpErrorInfo? {
    NetLogger.log(netKey, "核心网络请求开始", "httpRealCall")
    try {
        var httpErrorInfo: HttpErrorInfo? = null
        var exception: Exception? = null
        try {
            val responseBody = request.execute() as ResponseBody
            //将服务端响应的 responseBody 转为 HttpErrorInfo 数据
            httpErrorInfo = ResponseParser.parse(netKey, responseBody)

            isRealHttpCallBack.invoke(httpErrorInfo)
            return httpErrorInfo
        } catch (e: Exception) {
            exception = e
        }
        // Keeps the parsed info if the exception happened after parsing. Otherwise it builds an
        // info from the converted exception.
        val local = httpErrorInfo ?: HttpErrorInfo(ErrorConverter.convert(exception))
        httpErrorInfo = local
        var errorCallbackHandled = isRealHttpCallBack(httpErrorInfo)
        if (!errorCallbackHandled) {
            Log.e("HttpRealCall", "HttpRealCall", exception)
            // Coroutine cancellation throws this same type, so a cancelled job takes this branch.
            if (exception is CancellationException) {
                NetLogger.log(netKey, "网络被手动取消了", "httpRealCall")
                isHttpExecutedCanceled?.apply {
                    try {
                        invoke()
                    } catch (e: Exception) {
                        NetLogger.error(
                            netKey, "isHttpExecutedCanceled 业务代码错误：\n$e", "httpRealCall"
                        )
                    }
                }
            } else {
                NetLogger.error(netKey, "网络请求错误:   $exception", "httpRealCall")
            }
        }
        return if (errorCallbackHandled) null else httpErrorInfo
    } finally {
        // Runs on every exit, including the early success return.
        NetLogger.log(netKey, "核心网络请求结束", "httpRealCall")
    }
}

//生成 netKey，在 coroutineScope 中启动请求并登记 job，等待其完成
suspend fun <T> realCallAndAddToScope(
    coroutineScope: CoroutineScope,
    httpResultData: HttpResult<T>,
    url: String,
    requestMode: Int,
    jobStore: JobStore?,
    paramsWrapper: ParamsWrapper,
    lce: LceOptions,
    isHttpExecutedCanceled: (() -> Unit)?,
    isHttpError: ((HttpErrorInfo) -> Boolean)?,//是否是业务错误
    isHttpCallExecuted: ((HttpErrorInfo?) -> Boolean)?,
) {
    val netKey: String = NetKeyGenerator.generate()
    // Set before the request starts, so the callbacks can copy this key onto the info.
    httpResultData.setNetKey(netKey)

    ParamsHelper.addNetParams(paramsWrapper, netKey, lce.netParams())
    NetLogger.log(
        netKey, "———————————————— start net —————————— ", "realCallAndAddToScope"
    )
    // httpCall receives the async block's own scope, so cancelling it stops only this child job,
    // not coroutineScope.
    val job = coroutineScope.async {
        httpCall(
            netKey,
            this,
            httpResultData,
            url,
            requestMode,
            jobStore,
            paramsWrapper,
            lce,
            isHttpExecutedCanceled,
            isHttpError,
            isHttpCallExecuted
        )
    }
    httpResultData.deferredJob = job
    jobStore?.addJob(job, lce.jobTag())
    // Suspends until httpCall finishes or its scope is cancelled.
    job.join()
}
