package com.telnerex.common.entities;

/**
 * 开放平台的第三方应用 (/oc/oauthcenter/client/info): 图标, 名称, 申请的权限 (逗号分隔)
 */
public class ThirdPartyAppInfo {

    public String icon;
    public String clientName;
    public String scope;
}
