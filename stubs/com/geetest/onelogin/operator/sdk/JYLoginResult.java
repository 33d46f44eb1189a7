/* Stand-in for the carrier gateway's login result (Geetest OneLogin operator.sdk). */
package com.geetest.onelogin.operator.sdk;

public class JYLoginResult {
    private final String opToken, token;

    public JYLoginResult(String opToken, String token) {
        this.opToken = opToken;
        this.token = token;
    }

    public String getOpToken() {
        return opToken;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "JYLoginResult{opToken=" + opToken + "}";
    }
}
