/*
 * Holds the third-party authorization parameters as one map, returned unchanged by its getter.
 */
package com.telnerex.common.entities;

import java.util.Map;

/**
 * 第三方(SaaS)授权参数
 */
public class Authorization {
    public Map<String, Object> authParam;

    public Map<String, Object> getAuthParam() {
        return authParam;
    }
}
