/*
 * Pairs an integer status code with an optional payload; DataDao uses 0 for success and other
 * codes for failures.
 */
package com.ixsavan.wemay.base.storage.result;

/**
 * 操作结果，返回操作结果自定义类错误码、返回data
 */
public class Result<T> {
    private int code = -1;//默认错误码
    private T data;

    public Result(int actionResult, T result) {
        this.code = actionResult;
        this.data = result;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
