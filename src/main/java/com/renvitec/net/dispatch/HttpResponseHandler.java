package com.renvitec.net.dispatch;

import com.google.gson.Gson;
import com.renvitec.net.manager.HttpTagManager;
import com.renvitec.net.model.CallSimpleWrapper;
import com.renvitec.net.model.HttpErrorInfo;
import com.renvitec.net.model.HttpResult;
import com.renvitec.net.model.LceOptions;

import h.c1;
import h.c3.v.l;
import h.c3.w.j1;
import h.c3.w.k0;
import h.d1;
import h.h0;
import h.k2;
import k.c.a.d_2;
import k.c.a.e_2;

@h0(bv = { 1, 0, 3 }, d1 = "\0D\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\n\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u001f\u0010 JQ\u0010\u000e\u001a\u00020\r\"\u0004\b\0\u0010\u00022\u0006\u0010\u0004\u001a\u00020\u00032\u0006\u0010\u0006\u001a\u00020\u00052\b\u0010\u0007\u001a\u0004\u0018\u00010\u00032\f\u0010\t\u001a\b\u0012\u0004\u0012\u00028\u00000\b2\u0012\u0010\f\u001a\u000e\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\u000b0\nH\u0002\u00a2\u0006\u0004\b\u000e\u0010\u000fJI\u0010\u0011\u001a\u0004\u0018\u00018\0\"\u0004\b\0\u0010\u00022\u0006\u0010\u0004\u001a\u00020\u00032\f\u0010\t\u001a\b\u0012\u0004\u0012\u00028\u00000\b2\u0006\u0010\u0006\u001a\u00020\u00052\u0012\u0010\u0010\u001a\u000e\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\u000b0\nH\u0002\u00a2\u0006\u0004\b\u0011\u0010\u0012J_\u0010\u0019\u001a\u00020\u000b\"\u0004\b\0\u0010\u00022\u0006\u0010\u0004\u001a\u00020\u00032\u0006\u0010\u0006\u001a\u00020\u00052\u0006\u0010\u0014\u001a\u00020\u00132\u0006\u0010\u0016\u001a\u00020\u00152\f\u0010\t\u001a\b\u0012\u0004\u0012\u00028\u00000\b2\u0014\u0010\u0010\u001a\u0010\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\r\u0018\u00010\n2\u0006\u0010\u0018\u001a\u00020\u0017\u00a2\u0006\u0004\b\u0019\u0010\u001aJi\u0010\u001d\u001a\u00020\u000b2\u0006\u0010\u0004\u001a\u00020\u00032\n\u0010\t\u001a\u0006\u0012\u0002\b\u00030\b2\u0006\u0010\u001b\u001a\u00020\r2\u0006\u0010\u0014\u001a\u00020\u00132\u0014\u0010\u0010\u001a\u0010\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\r\u0018\u00010\n2\u0006\u0010\u0016\u001a\u00020\u00152\b\u0010\u0006\u001a\u0004\u0018\u00010\u00052\u0006\u0010\u0018\u001a\u00020\u00172\u0006\u0010\u001c\u001a\u00020\u0003\u00a2\u0006\u0004\b\u001d\u0010\u001e\u00a8\u0006!", d2 = { "Lcom/renvitec/net/r/e;",
        "", "T", "", "netKey", "Lcom/renvitec/net/i/d;", "httpInfo", "msg", "Lcom/renvitec/net/i/e;", "httpResultData",
        "Lkotlin/Function1;", "Lh/k2;", "actionParseError", "", "d",
        "(Ljava/lang/String;Lcom/renvitec/net/i/d;Ljava/lang/String;Lcom/renvitec/net/i/e;Lh/c3/v/l;)Z", "isHttpError",
        "c", "(Ljava/lang/String;Lcom/renvitec/net/i/e;Lcom/renvitec/net/i/d;Lh/c3/v/l;)Ljava/lang/Object;",
        "Lcom/renvitec/net/i/f;", "lce", "Lcom/renvitec/net/n/c;", "httpTagManager", "Lcom/renvitec/net/i/c;",
        "callSimpleWrapper", "b",
        "(Ljava/lang/String;Lcom/renvitec/net/i/d;Lcom/renvitec/net/i/f;Lcom/renvitec/net/n/c;Lcom/renvitec/net/i/e;Lh/c3/v/l;Lcom/renvitec/net/i/c;)V",
        "isBusinessNetworkFailure", "errorMsg", "a",
        "(Ljava/lang/String;Lcom/renvitec/net/i/e;ZLcom/renvitec/net/i/f;Lh/c3/v/l;Lcom/renvitec/net/n/c;Lcom/renvitec/net/i/d;Lcom/renvitec/net/i/c;Ljava/lang/String;)V",
        "<init>", "()V", "lib_net_release" }, k = 1, mv = { 1, 5, 1 })
public final class HttpResponseHandler {
    @d_2
    public static final HttpResponseHandler instance;

    private HttpResponseHandler() {}

    public final <T> void handleResult(@d_2 final String netKey, @d_2 final HttpErrorInfo httpInfo, @d_2 final LceOptions lce, @d_2 final HttpTagManager httpTagManager, @d_2 final HttpResult<T> httpResultData, @e_2 final l<? super HttpErrorInfo, Boolean> onHttpError, @d_2 final CallSimpleWrapper callSimpleWrapper) {
        k0.p(netKey, "netKey");
        k0.p(httpInfo, "httpInfo");
        k0.p(lce, "lce");
        k0.p(httpTagManager, "httpTagManager");
        k0.p(httpResultData, "httpResultData");
        k0.p(callSimpleWrapper, "callSimpleWrapper");
        if (!this.parseResult(netKey, httpInfo, httpInfo.getMsg(), httpResultData, new ErrorCallback(netKey, httpResultData, lce, onHttpError, httpTagManager, httpInfo, callSimpleWrapper))) {
            httpTagManager.onSuccess(lce);
        }
    }
    
    public final void handleError(@d_2 final String netKey, @d_2 final HttpResult<?> httpResultData, final boolean isBusinessNetworkFailure, @d_2 final LceOptions lce, @e_2 final l<? super HttpErrorInfo, Boolean> onHttpError, @d_2 final HttpTagManager httpTagManager, @e_2 final HttpErrorInfo httpInfo, @d_2 final CallSimpleWrapper callSimpleWrapper, @d_2 final String errorMsg) {
        k0.p(netKey, "netKey");
        k0.p(httpResultData, "httpResultData");
        k0.p(lce, "lce");
        k0.p(httpTagManager, "httpTagManager");
        k0.p(callSimpleWrapper, "callSimpleWrapper");
        k0.p(errorMsg, "errorMsg");
        int n = 1;
        httpResultData.setError(true);
        final int n2 = isBusinessNetworkFailure ? 2 : 3;
        final NetLogger instance = NetLogger.instance;
        instance.log(n2, netKey, k0.C("\u5f00\u59cb\u5904\u7406\u9519\u8bef\u7ed3\u679c, callSimpleWrapper: \n   ", callSimpleWrapper), "onError");
        instance.log(n2, netKey, new StringBuilder().append("errorCode :  ").append((httpInfo == null) ? null : httpInfo.getErrorCode()).append("  errorMsg:  ").append(errorMsg).toString(), "onError");
        // The default flow is skipped only when the caller's handler returns true
        if (onHttpError == null || !(boolean)onHttpError.invoke((httpInfo == null) ? new HttpErrorInfo(errorMsg) : httpInfo)) {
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
    private final <T> boolean parseResult(final String netKey, final HttpErrorInfo httpInfo, final String msg, final HttpResult<T> httpResultData, final l<? super String, k2> actionParseError) {
        final j1.a_2 parseOk = new j1.a_2();
        httpResultData.setMsg(msg);
        httpResultData.setData(this.parseData(netKey, httpResultData, httpInfo, new ParseCallback(actionParseError, parseOk)));
        NetLogger.instance.debug(netKey, "\u5f00\u59cb\u89e3\u6790\u6570\u636e", "startParseData");
        return parseOk.b;
    }
    
    private final <T> T parseData(final String s, final HttpResult<T> httpResult, final HttpErrorInfo httpInfo, final l<? super String, k2> l) {
        k2 result = null;
        Object fromJson = null;
        Object o2;
        try {
            final c1.a_2 b = c1.b;
            fromJson = new Gson().fromJson(httpInfo.getBody(), httpResult.getType());
            o2 = c1.b(k2.a);
        }
        catch (Throwable t) {
            final c1.a_2 b2 = c1.b;
            o2 = c1.b(d1.a(t));
        }
        final Throwable e = c1.e(o2);
        if (e != null) {
            NetLogger.instance.error(s, k0.C("Gson \u6570\u636e\u89e3\u6790\u51fa\u9519\u4e86 ", e), "realParseData");
            l.invoke(e.toString());
        }
        Object o3;
        try {
            final c1.a_2 b3 = c1.b;
            final l<T, k2> action = httpResult.getParseAction();
            if (action != null) {
                action.invoke((T) fromJson);
                result = k2.a;
            }
            o3 = c1.b(result);
        }
        catch (Throwable t) {
            final c1.a_2 b4 = c1.b;
            o3 = c1.b(d1.a(t));
        }
        final Throwable e2 = c1.e(o3);
        if (e2 != null) {
            httpInfo.setErrorMsg("\u6570\u636e\u5f02\u5e38");
            NetLogger.instance.error(s, k0.C("\u6570\u636e\u89e3\u6790\u51fa\u9519\u4e86\n ", e2), "realParseData");
            l.invoke(e2.toString());
        }
        return (T)fromJson;
    }
    
    static {
        instance = new HttpResponseHandler();
    }
}
