/*
 * Adapts a parse-error message into a full error dispatch. It captures everything handleResult was
 * given and, when invoked with a message, passes all of it plus that message to
 * HttpResponseHandler.handleError as a non-business failure. handleResult creates one per call and
 * wraps it in a ParseCallback, so it fires only from parseData's error branches.
 */
package com.renvitec.net.dispatch;

import com.renvitec.net.manager.HttpTagManager;
import com.renvitec.net.request2.CallSimpleWrapper;
import com.renvitec.net.model.HttpErrorInfo;
import com.renvitec.net.request2.HttpResult;
import com.renvitec.net.model.LceOptions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

final class ErrorCallback extends Lambda implements Function1 {
    final Function1<HttpErrorInfo, Boolean> actionParseError;
    final HttpTagManager httpTagManager;
    final HttpErrorInfo httpInfo;
    final CallSimpleWrapper callSimpleWrapper;
    final HttpResult httpResultData;
    final LceOptions lce;
    final String netKey;

    ErrorCallback(String netKey, HttpResult httpResultData, LceOptions lce, Function1<? super HttpErrorInfo, Boolean> actionParseError, HttpTagManager httpTagManager, HttpErrorInfo httpInfo, CallSimpleWrapper callSimpleWrapper) {
        super(1);
        this.netKey = netKey;
        this.httpResultData = httpResultData;
        this.lce = lce;
        // The wildcard-typed handler is narrowed by an unchecked cast; it is only passed back to
        // handleError, never invoked here.
        this.actionParseError = (Function1<HttpErrorInfo, Boolean>) actionParseError;
        this.httpTagManager = httpTagManager;
        this.httpInfo = httpInfo;
        this.callSimpleWrapper = callSimpleWrapper;
    }

    @Override
    public Object invoke(Object o) {
        // Bridge for the untyped Function1 interface; an argument that is not a String fails this
        // cast.
        invoke((String) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull final String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        HttpResponseHandler.instance.handleError(this.netKey, this.httpResultData, false, this.lce, this.actionParseError, this.httpTagManager, this.httpInfo, this.callSimpleWrapper, it);
    }
}
