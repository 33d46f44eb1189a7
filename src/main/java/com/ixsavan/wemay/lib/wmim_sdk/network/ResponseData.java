/*
 * Result of a synchronous network request, made of a success flag, typed data, an error code and a
 * description. getType reads the type argument from the generic superclass, so it works only when
 * the object is created as a subclass with a concrete type argument.
 */
package com.ixsavan.wemay.lib.wmim_sdk.network;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 同步网络请求的结果, 以匿名子类创建以保留数据类型
 */
public abstract class ResponseData<T> {
    private boolean success;
    private T resultData;
    private int errorCode;
    private String errorDesc;

    /**
     * Example: new ResponseData<List<String>>(){} yields List<String>. If the superclass is not
     * parameterized, it yields Object.class, and a subclass passing its own type variable yields
     * that variable.
     */
    public Type getType() {
        Type type = getClass().getGenericSuperclass();
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public T getResultData() {
        return resultData;
    }

    @SuppressWarnings("unchecked")
    public void setResultData(Object resultData) {
        this.resultData = (T) resultData;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }
}
