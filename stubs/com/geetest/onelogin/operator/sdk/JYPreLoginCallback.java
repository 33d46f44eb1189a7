/* Stand-in for the carrier gateway's pre-login callback (Geetest OneLogin operator.sdk). */
package com.geetest.onelogin.operator.sdk;

public interface JYPreLoginCallback {
    void onComplete(JYPreLoginResult result);

    void onFailure(JYException e);
}
