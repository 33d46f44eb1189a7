/*
 * Turns a finished HTTP response into either a success or an error notification on HttpTagManager.
 * handleResult parses httpInfo's body with Gson into the result's declared type, runs the result's
 * optional type check, and stores the parsed value on httpResultData. Each parse failure goes
 * through ParseCallback, which raises a shared flag, and then ErrorCallback, which calls
 * handleError. handleError marks the result as failed, logs it, and lets the caller's onHttpError
 * handler veto the default onError notification. onSuccess is called only when no failure was
 * reported.
 */
package com.renvitec.net.dispatch;

import com.google.gson.Gson;
import com.renvitec.net.manager.HttpTagManager;
import com.renvitec.net.request2.CallSimpleWrapper;
import com.renvitec.net.model.HttpErrorInfo;
import com.renvitec.net.request2.HttpResult;
import com.renvitec.net.model.LceOptions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HttpResponseHandler {
    @NotNull
    public static final HttpResponseHandler instance;

    private HttpResponseHandler() {}

    public final <T> void handleResult(@NotNull final String netKey, @NotNull final HttpErrorInfo httpInfo, @NotNull final LceOptions lce, @NotNull final HttpTagManager httpTagManager, @NotNull final HttpResult<T> httpResultData, @Nullable final Function1<? super HttpErrorInfo, Boolean> onHttpError, @NotNull final CallSimpleWrapper callSimpleWrapper) {
        Intrinsics.checkNotNullParameter(netKey, "netKey");
        Intrinsics.checkNotNullParameter(httpInfo, "httpInfo");
        Intrinsics.checkNotNullParameter(lce, "lce");
        Intrinsics.checkNotNullParameter(httpTagManager, "httpTagManager");
        Intrinsics.checkNotNullParameter(httpResultData, "httpResultData");
        Intrinsics.checkNotNullParameter(callSimpleWrapper, "callSimpleWrapper");
        // By the time this returns true, ErrorCallback has already run handleError, so onSuccess
        // is reached only for a clean parse.
        if (!this.parseResult(netKey, httpInfo, httpInfo.getMsg(), httpResultData, new ErrorCallback(netKey, httpResultData, lce, onHttpError, httpTagManager, httpInfo, callSimpleWrapper))) {
            httpTagManager.onSuccess(lce);
        }
    }
    
    public final void handleError(@NotNull final String netKey, @NotNull final HttpResult<?> httpResultData, final boolean isBusinessNetworkFailure, @NotNull final LceOptions lce, @Nullable final Function1<? super HttpErrorInfo, Boolean> onHttpError, @NotNull final HttpTagManager httpTagManager, @Nullable final HttpErrorInfo httpInfo, @NotNull final CallSimpleWrapper callSimpleWrapper, @NotNull final String errorMsg) {
        Intrinsics.checkNotNullParameter(netKey, "netKey");
        Intrinsics.checkNotNullParameter(httpResultData, "httpResultData");
        Intrinsics.checkNotNullParameter(lce, "lce");
        Intrinsics.checkNotNullParameter(httpTagManager, "httpTagManager");
        Intrinsics.checkNotNullParameter(callSimpleWrapper, "callSimpleWrapper");
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        // Acts as a flag: 1 means the caller's handler consumed the error, 0 means the default
        // flow runs.
        int n = 1;
        httpResultData.setError(true);
        // Log level passed to NetLogger: 2 for business failures, 3 otherwise. ErrorCallback
        // always passes false, so parse errors log at 3.
        final int n2 = isBusinessNetworkFailure ? 2 : 3;
        final NetLogger instance = NetLogger.INSTANCE;
        instance.log(n2, netKey, Intrinsics.stringPlus("\u5f00\u59cb\u5904\u7406\u9519\u8bef\u7ed3\u679c, callSimpleWrapper: \n   ", callSimpleWrapper), "onError");
        instance.log(n2, netKey, new StringBuilder().append("errorCode :  ").append((httpInfo == null) ? null : httpInfo.getErrorCode()).append("  errorMsg:  ").append(errorMsg).toString(), "onError");
        // The default flow is skipped only when the caller's handler returns true
        if (onHttpError == null || !(boolean)onHttpError.invoke((httpInfo == null) ? new HttpErrorInfo(errorMsg) : httpInfo)) {
            // Reached when there is no handler or the handler returned false. If httpInfo was
            // null, the handler was given a new HttpErrorInfo built from errorMsg instead.
            n = 0;
        }
        if (n != 0) {
            instance.log(n2, netKey, "\u5904\u7406\u9519\u8bef\u7ed3\u679c\uff1a\u5f00\u53d1\u8005\u5904\u7406\u4e86\u9519\u8bef\u7ed3\u679c\uff0c\u800c\u4e14\u4e0d\u7ee7\u7eed\u6267\u884c\u63a5\u4e0b\u6765\u64cd\u4f5c", "onError");
        }
        else {
            instance.log(n2, netKey, "\u5904\u7406\u9519\u8bef\u7ed3\u679c\uff1a \u9ed8\u8ba4\u6d41\u7a0b\u7ee7\u7eed\u6267\u884c", "onError");
            httpTagManager.onError(lce, errorMsg);
        }
    }
    
    /**
     * Returns true when parsing reported an error through the callback.
     */
    private final <T> boolean parseResult(final String netKey, final HttpErrorInfo httpInfo, final String msg, final HttpResult<T> httpResultData, final Function1<? super String, Unit> actionParseError) {
        final Ref.BooleanRef parseOk = new Ref.BooleanRef();
        httpResultData.setMsg(msg);
        // parseData returns the Gson value even after a failure, so a failed Gson parse stores
        // null as the result data.
        httpResultData.setResultData((T) this.parseData(netKey, httpResultData, httpInfo, new ParseCallback(actionParseError, parseOk)));
        NetLogger.INSTANCE.debug(netKey, "\u5f00\u59cb\u89e3\u6790\u6570\u636e", "startParseData");
        return parseOk.element;
    }
    
    private final <T> T parseData(final String s, final HttpResult<T> httpResult, final HttpErrorInfo httpInfo, final Function1<? super String, Unit> l) {
        Unit result = null;
        Object fromJson = null;
        Object o2;
        try {
            // Throwable is caught, so any Gson failure, such as malformed JSON, becomes a value
            // instead of propagating.
            fromJson = new Gson().fromJson(httpInfo.getBody(), httpResult.getMType());
            o2 = Unit.INSTANCE;
        }
        catch (Throwable t) {
            o2 = t;
        }
        // o2 holds Unit on success and the Throwable on failure; only the Throwable triggers the
        // error callback.
        final Throwable e = (o2 instanceof Throwable ? (Throwable) o2 : null);
        if (e != null) {
            NetLogger.INSTANCE.error(s, Intrinsics.stringPlus("Gson \u6570\u636e\u89e3\u6790\u51fa\u9519\u4e86 ", e), "realParseData");
            l.invoke(e.toString());
        }
        Object o3;
        try {
            // This runs even after a Gson failure, in which case the check receives null. With no
            // check set, result stays null and o3 is null, so no error is reported.
            final Function1<T, Unit> action = httpResult.getDataTypeCheck();
            if (action != null) {
                action.invoke((T) fromJson);
                result = Unit.INSTANCE;
            }
            o3 = result;
        }
        catch (Throwable t) {
            o3 = t;
        }
        final Throwable e2 = (o3 instanceof Throwable ? (Throwable) o3 : null);
        if (e2 != null) {
            // Overwrites httpInfo's error message with a fixed text, so the onHttpError handler
            // later receives httpInfo carrying it.
            httpInfo.setErrorMsg("\u6570\u636e\u5f02\u5e38");
            NetLogger.INSTANCE.error(s, Intrinsics.stringPlus("\u6570\u636e\u89e3\u6790\u51fa\u9519\u4e86\n ", e2), "realParseData");
            l.invoke(e2.toString());
        }
        return (T)fromJson;
    }
    
    static {
        instance = new HttpResponseHandler();
    }
}
