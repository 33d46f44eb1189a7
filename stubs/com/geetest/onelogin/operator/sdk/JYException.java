/* Stand-in for the carrier gateway's error (Geetest OneLogin operator.sdk). */
package com.geetest.onelogin.operator.sdk;

public class JYException extends Exception {
    private final int code;

    public JYException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "JYException{code=" + code + ", message=" + getMessage() + "}";
    }
}
