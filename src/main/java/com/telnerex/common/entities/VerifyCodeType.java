/*
 * SMS verification purposes, each carrying the lowercase code sent to the server. Send getCode(),
 * not name(): FORGET_PASSWORD gives "forget_password".
 */
package com.telnerex.common.entities;

/**
 * 短信验证码的业务类型（verify_code_app 的 businessType）
 */
public enum VerifyCodeType {
    LOGIN("login"),
    FORGET_PASSWORD("forget_password"),
    CANCELLATION("cancellation");

    private final String code;

    VerifyCodeType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
