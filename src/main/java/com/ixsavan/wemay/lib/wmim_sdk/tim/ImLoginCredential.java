/*
 * Login parameters made of a user id and a signature string, both fixed at construction, added to
 * the log level from AuthConfig.
 */
package com.ixsavan.wemay.lib.wmim_sdk.tim;

import com.ixsavan.wemay.lib.wmim_sdk.target.AuthConfig;

/**
 * 腾讯云登录参数
 */
public class ImLoginCredential extends AuthConfig {
    private final String userId;
    private final String userSig;

    public ImLoginCredential(String userId, String userSig) {
        this.userId = userId;
        this.userSig = userSig;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserSig() {
        return userSig;
    }
}
