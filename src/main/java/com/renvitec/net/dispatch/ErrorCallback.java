package com.renvitec.net.dispatch;

import com.renvitec.net.manager.HttpTagManager;
import com.renvitec.net.model.CallSimpleWrapper;
import com.renvitec.net.model.HttpErrorInfo;
import com.renvitec.net.model.HttpResult;
import com.renvitec.net.model.LceOptions;

import h.c3.v.l;
import h.c3.w.k0;
import h.c3.w.m0;
import h.h0;
import h.k2;
import k.c.a.d_2;

@h0(bv = { 1, 0, 3 }, d1 = "\0\u0010\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\u0004\u001a\u00020\u0003\"\u0004\b\0\u0010\u00002\u0006\u0010\u0002\u001a\u00020\u0001H\n\u00a2\u0006\u0004\b\u0004\u0010\u0005", d2 = { "T",
        "", "it", "Lh/k2;", "<anonymous>", "(Ljava/lang/String;)V" }, k = 3, mv = { 1, 5, 1 })
final class ErrorCallback extends m0 implements l {
    final l<HttpErrorInfo, Boolean> actionParseError;
    final HttpTagManager httpTagManager;
    final HttpErrorInfo httpInfo;
    final CallSimpleWrapper callSimpleWrapper;
    final HttpResult httpResultData;
    final LceOptions lce;
    final String netKey;

    ErrorCallback(String netKey, HttpResult httpResultData, LceOptions lce, l<? super HttpErrorInfo, Boolean> actionParseError, HttpTagManager httpTagManager, HttpErrorInfo httpInfo, CallSimpleWrapper callSimpleWrapper) {
        super(1);
        this.netKey = netKey;
        this.httpResultData = httpResultData;
        this.lce = lce;
        this.actionParseError = (l<HttpErrorInfo, Boolean>) actionParseError;
        this.httpTagManager = httpTagManager;
        this.httpInfo = httpInfo;
        this.callSimpleWrapper = callSimpleWrapper;
    }

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return k2.a;
    }

    public final void invoke(@d_2 final String it) {
        k0.p(it, "it");
        HttpResponseHandler.instance.handleError(this.netKey, this.httpResultData, false, this.lce, this.actionParseError, this.httpTagManager, this.httpInfo, this.callSimpleWrapper, it);
    }
}
