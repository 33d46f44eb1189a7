/*
 * Login parameters for the Rong channel: an AuthConfig that also carries a token, fixed at
 * construction.
 */
package com.ixsavan.wemay.lib.wmim_sdk.impl2;

import com.ixsavan.wemay.lib.wmim_sdk.target.AuthConfig;

/**
 * 融云登录参数
 */
public class RongAuthConfig extends AuthConfig {
    private final String token;

    public RongAuthConfig(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
