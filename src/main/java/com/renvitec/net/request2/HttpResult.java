/*
 * Carries the outcome of one network call in a mutable generic holder: decoded data of type T, an
 * error flag with optional HttpErrorInfo and message, a key string, a flag for showing empty
 * results, an optional callback over the data, and the coroutine Deferred of the running job.
 * Apart from resolveType, the fields change only through the setters. mType must be assigned by
 * setMType or resolveType before getMType is read, because that getter throws while the field is
 * unset.
 */
package com.renvitec.net.request2;

import com.google.gson.reflect.TypeToken;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.renvitec.net.model.HttpErrorInfo;
import kotlin.Unit;

import java.lang.reflect.Type;

import kotlinx.coroutines.Deferred;

/**
 * Result of a request: data, error state, message and the expected data type.
 */
public final class HttpResult<T> {

    /**
     * deferred job
     */
    @org.jetbrains.annotations.Nullable
    private Deferred<?> deferredJob;

    /**
     * Error details kept alongside isError and msg, and null when none were recorded.
     */
    @org.jetbrains.annotations.Nullable
    private HttpErrorInfo httpInfo;

    /**
     * Type of the expected data. It is public but left unset until assigned, and getMType guards
     * reads against that state.
     */
    public Type mType;

    /**
     * Starts as an empty string, and setNetKey refuses null, so getNetKey never returns null.
     */
    @org.jetbrains.annotations.NotNull
    private String netKey = "";

    private boolean isError;

    /**
     * Defaults to false and is changed only by setShowEmptyResult.
     */
    private boolean isShowEmptyResult = false;

    @org.jetbrains.annotations.Nullable
    private T resultData;

    /**
     * 消息
     */
    @org.jetbrains.annotations.Nullable
    private String msg;

    /**
     * Takes any supertype of T, so a callback written for a broader type can check this result's
     * data.
     */
    @org.jetbrains.annotations.Nullable
    private Function1<? super T, Unit> dataTypeCheck;

    /**
     * Casts the stored callback down to Function1 of T without a runtime check, since generics are
     * erased.
     */
    @org.jetbrains.annotations.Nullable
    public final Function1<T, Unit> getDataTypeCheck() {
        return (Function1<T, Unit>) this.dataTypeCheck;
    }

    @org.jetbrains.annotations.Nullable
    public final Deferred<?> getDeferredJob() {
        return this.deferredJob;
    }

    @org.jetbrains.annotations.Nullable
    public final HttpErrorInfo getHttpInfo() {
        return this.httpInfo;
    }

    /**
     * A null mType raises Kotlin's UninitializedPropertyAccessException naming "mType"; the return
     * after it is not reached.
     */
    @org.jetbrains.annotations.NotNull
    public final Type getMType() {
        Type type = this.mType;
        if (type != null) {
            return type;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mType");
        return null;
    }

    @org.jetbrains.annotations.Nullable
    public final String getMsg() {
        return this.msg;
    }

    @org.jetbrains.annotations.NotNull
    public final String getNetKey() {
        return this.netKey;
    }

    @org.jetbrains.annotations.Nullable
    public final T getResultData() {
        return this.resultData;
    }

    /**
     * Returns the same field as getResultData.
     */
    @org.jetbrains.annotations.Nullable
    public final T getResultValue() {
        return (T) this.resultData;
    }

    public final boolean isError() {
        return this.isError;
    }

    public final boolean isShowEmptyResult() {
        return this.isShowEmptyResult;
    }

    public final void setDataTypeCheck(@org.jetbrains.annotations.Nullable Function1<? super T, Unit> dataTypeCheck) {
        this.dataTypeCheck = dataTypeCheck;
    }

    public final void setDeferredJob(@org.jetbrains.annotations.Nullable Deferred<?> deferredJob) {
        this.deferredJob = deferredJob;
    }

    public final void setError(boolean isError) {
        this.isError = isError;
    }

    public final void setHttpInfo(@org.jetbrains.annotations.Nullable HttpErrorInfo httpErrorInfo) {
        this.httpInfo = httpErrorInfo;
    }

    /**
     * checkNotNullParameter throws on a null type, so mType cannot be reset to null through this
     * setter.
     */
    public final void setMType(@org.jetbrains.annotations.NotNull Type type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.mType = type;
    }

    public final void setMsg(@org.jetbrains.annotations.Nullable String msg) {
        this.msg = msg;
    }

    /**
     * A null key throws, which keeps netKey non-null.
     */
    public final void setNetKey(@org.jetbrains.annotations.NotNull String netKey) {
        Intrinsics.checkNotNullParameter(netKey, "<set-?>");
        this.netKey = netKey;
    }

    public final void setResultData(@org.jetbrains.annotations.Nullable T resultData) {
        this.resultData = resultData;
    }

    public final void setShowEmptyResult(boolean showEmptyResult) {
        this.isShowEmptyResult = showEmptyResult;
    }

    /**
     * Captures U through an anonymous Gson TypeToken subclass and records the resulting Type as
     * mType through setMType.
     */
    public final <U> void resolveType() {
        Intrinsics.needClassReification();
        Type type = new TypeToken<U>() {
        }.getType();
        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<U>() {}.type");
        setMType(type);
    }
}
