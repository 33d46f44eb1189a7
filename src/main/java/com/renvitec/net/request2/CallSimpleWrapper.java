package com.renvitec.net.request2;

import android.text.TextUtils;

import h.c3.w.k0;
import h.h0;

/**
 * Url, request mode and parameters of a single call.
 */
@h0(bv = {1, 0, 3}, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0010\u000b\n\u0002\b\u000b\b\u0086\b\u0018\u00002\u00020\u0001B!\u0012\u0006\u0010\u0010\u001a\u00020\u0004\u0012\u0006\u0010\u0003\u001a\u00020\u0002\u0012\b\u0010\u0011\u001a\u0004\u0018\u00010\r\u00a2\u0006\u0004\b\u001f\u0010 J\u0017\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H\u0002\u00a2\u0006\u0004\b\u0005\u0010\u0006J\u000f\u0010\u0007\u001a\u00020\u0004H\u0016\u00a2\u0006\u0004\b\u0007\u0010\bJ\r\u0010\t\u001a\u00020\u0004\u00a2\u0006\u0004\b\t\u0010\bJ\u0010\u0010\n\u001a\u00020\u0004H\u00c6\u0003\u00a2\u0006\u0004\b\n\u0010\bJ\u0010\u0010\u000b\u001a\u00020\u0002H\u00c6\u0003\u00a2\u0006\u0004\b\u000b\u0010\fJ\u0012\u0010\u000e\u001a\u0004\u0018\u00010\rH\u00c6\u0003\u00a2\u0006\u0004\b\u000e\u0010\u000fJ0\u0010\u0012\u001a\u00020\u00002\b\b\u0002\u0010\u0010\u001a\u00020\u00042\b\b\u0002\u0010\u0003\u001a\u00020\u00022\n\b\u0002\u0010\u0011\u001a\u0004\u0018\u00010\rH\u00c6\u0001\u00a2\u0006\u0004\b\u0012\u0010\u0013J\u0010\u0010\u0014\u001a\u00020\u0002H\u00d6\u0001\u00a2\u0006\u0004\b\u0014\u0010\fJ\u001a\u0010\u0017\u001a\u00020\u00162\b\u0010\u0015\u001a\u0004\u0018\u00010\u0001H\u00d6\u0003\u00a2\u0006\u0004\b\u0017\u0010\u0018R\u0019\u0010\u0003\u001a\u00020\u00028\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u000b\u0010\u0019\u001a\u0004\b\u001a\u0010\fR\u001b\u0010\u0011\u001a\u0004\u0018\u00010\r8\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u000e\u0010\u001b\u001a\u0004\b\u001c\u0010\u000fR\u0019\u0010\u0010\u001a\u00020\u00048\u0006@\u0006\u00a2\u0006\f\n\u0004\b\n\u0010\u001d\u001a\u0004\b\u001e\u0010\b\u00a8\u0006!", d2 = {"Lcom/renvitec/net/i/c;",
        "", "", "requestMode", "", "i", "(I)Ljava/lang/String;", "toString", "()Ljava/lang/String;", "f", "a", "b",
        "()I", "Lcom/renvitec/net/i/j;", "c", "()Lcom/renvitec/net/i/j;", "url", "paramsWrapper", "d",
        "(Ljava/lang/String;ILcom/renvitec/net/i/j;)Lcom/renvitec/net/i/c;", "hashCode", "other", "", "equals",
        "(Ljava/lang/Object;)Z", "I", "h", "Lcom/renvitec/net/i/j;", "g", "Ljava/lang/String;", "j", "<init>",
        "(Ljava/lang/String;ILcom/renvitec/net/i/j;)V", "lib_net_release"}, k = 1, mv = {1, 5, 1})
public final class CallSimpleWrapper {

    @k.c.a.d_2
    private final String url;

    private final int requestMode;
    @k.c.a.e_2
    private final ParamsWrapper paramsWrapper;

    private final String requestModeName(int mode) {
        return mode != 0 ? mode != 1 ? mode != 2 ? mode != 3 ? "unknow" : "delete" : "put" : "post" : "get";
    }

    @k.c.a.d_2
    public final String toLogString() {
        return this.toString() + "\n\n";
    }

    @k.c.a.e_2
    public final ParamsWrapper getParams() {
        return this.paramsWrapper;
    }

    public final int getRequestCode() {
        return this.requestMode;
    }

    @k.c.a.d_2
    public final String getUrlText() {
        return this.url;
    }

    @Override
    public String toString() {
        String sp = null;
        if (paramsWrapper != null) {
            sp = paramsWrapper.toString();
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("url,url,url,url: ");
        stringBuilder.append(url);
        stringBuilder.append(" \nrequestMode: ").append(requestModeName(requestMode));
        if (TextUtils.isEmpty(sp)) {
            stringBuilder.append("    参数为空");
        } else {
            stringBuilder.append(k0.C("     参数: ", sp));
        }
        return stringBuilder.toString();
    }

    public CallSimpleWrapper(@k.c.a.d_2 String url, int requestMode, @k.c.a.e_2 ParamsWrapper paramsWrapper) {
        this.url = url;
        this.requestMode = requestMode;
        this.paramsWrapper = paramsWrapper;
    }

    @k.c.a.d_2
    public final String component1() {
        return this.url;
    }

    public final int component2() {
        return this.requestMode;
    }

    @k.c.a.e_2
    public final ParamsWrapper component3() {
        return this.paramsWrapper;
    }

    @k.c.a.d_2
    public final CallSimpleWrapper copy(@k.c.a.d_2 String url, int requestMode, @k.c.a.e_2 ParamsWrapper paramsWrapper) {
        return new CallSimpleWrapper(url, requestMode, paramsWrapper);
    }

    public static CallSimpleWrapper copy$default(CallSimpleWrapper callSimpleWrapper, String url, int requestMode, ParamsWrapper paramsWrapper, int mask, Object marker) {
        if ((mask & 1) != 0) {
            url = callSimpleWrapper.url;
        }
        if ((mask & 2) != 0) {
            requestMode = callSimpleWrapper.requestMode;
        }
        if ((mask & 4) != 0) {
            paramsWrapper = callSimpleWrapper.paramsWrapper;
        }
        return callSimpleWrapper.copy(url, requestMode, paramsWrapper);
    }

    @Override
    public int hashCode() {
        int hashCode = ((this.url.hashCode() * 31) + this.requestMode) * 31;
        ParamsWrapper paramsWrapper = this.paramsWrapper;
        return hashCode + (paramsWrapper != null ? paramsWrapper.hashCode() : 0);
    }

    @Override
    public boolean equals(@k.c.a.e_2 Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallSimpleWrapper)) {
            return false;
        }
        CallSimpleWrapper callSimpleWrapper = (CallSimpleWrapper) obj;
        return k0.g(this.url, callSimpleWrapper.url) && this.requestMode == callSimpleWrapper.requestMode && k0.g(this.paramsWrapper, callSimpleWrapper.paramsWrapper);
    }
}
