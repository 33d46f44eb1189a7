/*
 * Base login parameters shared by channel-specific configs; it carries only a log level, which is
 * 0 until set.
 */
package com.ixsavan.wemay.lib.wmim_sdk.target;

/**
 * 登录认证参数
 */
public class AuthConfig {
    private int logLevel;

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
