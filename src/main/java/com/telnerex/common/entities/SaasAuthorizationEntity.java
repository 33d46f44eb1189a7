/*
 * Holds an authorization parameter, a jumpMethod String where 0 means native and 1 means URL, and
 * the jumpUrl to open; each stays null when its key is missing.
 */
package com.telnerex.common.entities;

import com.google.gson.annotations.SerializedName;

public class SaasAuthorizationEntity {

    /**
     * 鉴权参数，只有采用授权时，才会有
     */
    @SerializedName(value = "authParam")
    public String authParam;

    /**
     * 跳转方式(登录授权)
     * 0 原生跳转 1 URL
     */
    @SerializedName(value = "jumpMethod")
    public String jumpMethod;

    /**
     * 跳转地址(登录授权)
     * 可能原生功能模块 URL
     */
    @SerializedName(value = "jumpUrl")
    public String jumpUrl;

}
