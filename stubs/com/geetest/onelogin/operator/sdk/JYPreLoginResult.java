/* Stand-in for the carrier gateway's pre-login result (Geetest OneLogin operator.sdk). */
package com.geetest.onelogin.operator.sdk;

public class JYPreLoginResult {
    private final String securityPhone;

    public JYPreLoginResult(String securityPhone) {
        this.securityPhone = securityPhone;
    }

    public String getSecurityPhone() {
        return securityPhone;
    }

    @Override
    public String toString() {
        return "JYPreLoginResult{securityPhone=" + securityPhone + "}";
    }
}
