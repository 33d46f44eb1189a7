package com.renvitec.net.request2;

import com.google.gson.reflect.TypeToken;

import h.c3.v.l;
import h.c3.w.k0;
import h.h0;
import h.k2;

import java.lang.reflect.Type;

import kotlinx.coroutines.f1;

/**
 * Result of a request: data, error state, message and the expected data type.
 */
@h0(bv = {1, 0, 3}, d1 = "\0F\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\f\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u0007\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\r\u0018\0*\u0004\b\0\u0010\u00012\u00020\u0002B\u0007\u00a2\u0006\u0004\b>\u0010\bJ\u000f\u0010\u0003\u001a\u0004\u0018\u00018\0\u00a2\u0006\u0004\b\u0003\u0010\u0004J\u0018\u0010\u0007\u001a\u00020\u0006\"\u0006\b\u0001\u0010\u0005\u0018\u0001H\u0086\b\u00a2\u0006\u0004\b\u0007\u0010\bR$\u0010\u0010\u001a\u0004\u0018\u00010\t8\u0006@\u0006X\u0086\u000e\u00a2\u0006\u0012\n\u0004\b\n\u0010\u000b\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000fR$\u0010\u0015\u001a\u0004\u0018\u00018\08\u0006@\u0006X\u0086\u000e\u00a2\u0006\u0012\n\u0004\b\f\u0010\u0011\u001a\u0004\b\u0012\u0010\u0004\"\u0004\b\u0013\u0010\u0014R(\u0010\u001d\u001a\b\u0012\u0002\b\u0003\u0018\u00010\u00168\u0006@\u0006X\u0086\u000e\u00a2\u0006\u0012\n\u0004\b\u0017\u0010\u0018\u001a\u0004\b\u0019\u0010\u001a\"\u0004\b\u001b\u0010\u001cR\"\u0010#\u001a\u00020\u001e8\u0006@\u0006X\u0086.\u00a2\u0006\u0012\n\u0004\b\u0003\u0010\u001f\u001a\u0004\b\n\u0010 \"\u0004\b!\u0010\"R\"\u0010+\u001a\u00020$8\u0006@\u0006X\u0086\u000e\u00a2\u0006\u0012\n\u0004\b%\u0010&\u001a\u0004\b'\u0010(\"\u0004\b)\u0010*R\"\u00101\u001a\u00020,8\u0006@\u0006X\u0086\u000e\u00a2\u0006\u0012\n\u0004\b\u0007\u0010-\u001a\u0004\b%\u0010.\"\u0004\b/\u00100R0\u00107\u001a\u0010\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00020\u0006\u0018\u0001028\u0006@\u0006X\u0086\u000e\u00a2\u0006\u0012\n\u0004\b\u0012\u00103\u001a\u0004\b\u0017\u00104\"\u0004\b5\u00106R$\u0010:\u001a\u0004\u0018\u00010,8\u0006@\u0006X\u0086\u000e\u00a2\u0006\u0012\n\u0004\b\u0019\u0010-\u001a\u0004\b8\u0010.\"\u0004\b9\u00100R\"\u0010=\u001a\u00020$8\u0006@\u0006X\u0086\u000e\u00a2\u0006\u0012\n\u0004\b8\u0010&\u001a\u0004\b;\u0010(\"\u0004\b<\u0010*\u00a8\u0006?", d2 = {"Lcom/renvitec/net/i/e;",
        "T", "", "g", "()Ljava/lang/Object;", "U", "Lh/k2;", "i", "()V", "Lcom/renvitec/net/i/d;", "d",
        "Lcom/renvitec/net/i/d;", "c", "()Lcom/renvitec/net/i/d;", "o", "(Lcom/renvitec/net/i/d;)V", "httpInfo",
        "Ljava/lang/Object;", "h", "s", "(Ljava/lang/Object;)V", "resultData", "Lkotlinx/coroutines/f1;", "a",
        "Lkotlinx/coroutines/f1;", "b", "()Lkotlinx/coroutines/f1;", "m", "(Lkotlinx/coroutines/f1;)V", "deferredJob",
        "Ljava/lang/reflect/Type;", "Ljava/lang/reflect/Type;", "()Ljava/lang/reflect/Type;", "p",
        "(Ljava/lang/reflect/Type;)V", "mType", "", "f", "Z", "j", "()Z", "n", "(Z)V", "isError", "",
        "Ljava/lang/String;", "()Ljava/lang/String;", "r", "(Ljava/lang/String;)V", "netKey", "Lkotlin/Function1;",
        "Lh/c3/v/l;", "()Lh/c3/v/l;", "l", "(Lh/c3/v/l;)V", "dataTypeCheck", "e", "q", "msg", "k", "t",
        "isShowEmptyResult", "<init>", "lib_net_release"}, k = 1, mv = {1, 5, 1})
public final class HttpResult<T> {

    /**
     * deferred job
     */
    @k.c.a.e_2
    private f1<?> deferredJob;

    @k.c.a.e_2
    private HttpErrorInfo httpInfo;

    public Type mType;

    @k.c.a.d_2
    private String netKey = "";

    private boolean isError;

    private boolean isShowEmptyResult = false;

    @k.c.a.e_2
    private T resultData;

    /**
     * 消息
     */
    @k.c.a.e_2
    private String msg;

    @k.c.a.e_2
    private l<? super T, k2> dataTypeCheck;

    @k.c.a.e_2
    public final l<T, k2> getDataTypeCheck() {
        return (l<T, k2>) this.dataTypeCheck;
    }

    @k.c.a.e_2
    public final f1<?> getDeferredJob() {
        return this.deferredJob;
    }

    @k.c.a.e_2
    public final HttpErrorInfo getHttpInfo() {
        return this.httpInfo;
    }

    @k.c.a.d_2
    public final Type getMType() {
        Type type = this.mType;
        if (type != null) {
            return type;
        }
        k0.S("mType");
        return null;
    }

    @k.c.a.e_2
    public final String getMsg() {
        return this.msg;
    }

    @k.c.a.d_2
    public final String getNetKey() {
        return this.netKey;
    }

    @k.c.a.e_2
    public final T getResultData() {
        return this.resultData;
    }

    @k.c.a.e_2
    public final T getResultValue() {
        return (T) this.resultData;
    }

    public final boolean isError() {
        return this.isError;
    }

    public final boolean isShowEmptyResult() {
        return this.isShowEmptyResult;
    }

    public final void setDataTypeCheck(@k.c.a.e_2 l<? super T, k2> dataTypeCheck) {
        this.dataTypeCheck = dataTypeCheck;
    }

    public final void setDeferredJob(@k.c.a.e_2 f1<?> deferredJob) {
        this.deferredJob = deferredJob;
    }

    public final void setError(boolean isError) {
        this.isError = isError;
    }

    public final void setHttpInfo(@k.c.a.e_2 HttpErrorInfo httpErrorInfo) {
        this.httpInfo = httpErrorInfo;
    }

    public final void setMType(@k.c.a.d_2 Type type) {
        k0.p(type, "<set-?>");
        this.mType = type;
    }

    public final void setMsg(@k.c.a.e_2 String msg) {
        this.msg = msg;
    }

    public final void setNetKey(@k.c.a.d_2 String netKey) {
        k0.p(netKey, "<set-?>");
        this.netKey = netKey;
    }

    public final void setResultData(@k.c.a.e_2 T resultData) {
        this.resultData = resultData;
    }

    public final void setShowEmptyResult(boolean showEmptyResult) {
        this.isShowEmptyResult = showEmptyResult;
    }

    public final <U> void resolveType() {
        k0.w();
        Type type = new TypeToken<U>() {
        }.getType();
        k0.o(type, "object : TypeToken<U>() {}.type");
        setMType(type);
    }
}
