/* Stand-in for the carrier gateway's login callback (Geetest OneLogin operator.sdk). */
package com.geetest.onelogin.operator.sdk;

public interface JYLoginCallback {
    void onComplete(JYLoginResult result);

    void onFailure(JYException e);
}
