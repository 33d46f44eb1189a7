/*
 * Every method returns its argument unchanged, so they are interchangeable: for example,
 * rongError(-1) and fromCode(-1) both give -1.
 */
package com.ixsavan.wemay.lib.wmim_sdk.errcode;

/**
 * 错误码转换: SDK 与本库的错误码共用同一取值空间, 原样返回
 */
public final class ErrorCodes2 {
    /**
     * The private constructor prevents instances; only the static methods are used.
     */
    private ErrorCodes2() {
    }

    public static int get(int code) {
        return code;
    }

    public static int fromCode(int code) {
        return code;
    }

    public static int sdkError(int code) {
        return code;
    }

    public static int fromSdkCode(int code) {
        return code;
    }

    public static int getErrorCode(int code) {
        return code;
    }

    public static int rongError(int code) {
        return code;
    }

    public static int rongQueryError(int code) {
        return code;
    }
}
