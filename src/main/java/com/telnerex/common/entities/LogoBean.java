/*
 * loginLogoUrl is public and is also exposed through getLoginLogoUrl.
 */
package com.telnerex.common.entities;

/**
 * 患者端 APP 信息（登录页 logo）
 */
public class LogoBean {
    public String appName;
    public String loginLogoUrl;

    public String getLoginLogoUrl() {
        return loginLogoUrl;
    }
}
