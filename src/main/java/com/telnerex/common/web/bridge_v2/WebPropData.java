/*
 * Holds the properties of one native method exposed to a page. These are the host fragment, the
 * WebView, the method name, the minimum bridge version and the parameter type. All fields are
 * final and set once in the constructor, so a provider builds a new instance to change any of
 * them.
 */
package com.telnerex.common.web.bridge_v2;

import com.telnerex.common.web.WebFragment;
import com.telnerex.common.web.jsbridge.BridgeWebView;

import java.lang.reflect.Type;

/**
 * 注册给页面的原生方法的属性: 寄主页面, WebView, 方法名, 支持的最低 JS 桥版本, 参数类型
 */
public class WebPropData {

    private final WebFragment host;
    private final BridgeWebView webView;
    private final String providerName;
    private final String supportMinVer;
    /**
     * A reflective Type, so generic parameters keep their arguments. GetOpenIDProvider passes
     * Map<String, String>.
     */
    private final Type paramType;

    public WebPropData(WebFragment host, BridgeWebView webView, String providerName, String supportMinVer, Type paramType) {
        this.host = host;
        this.webView = webView;
        this.providerName = providerName;
        this.supportMinVer = supportMinVer;
        this.paramType = paramType;
    }

    public WebFragment getHost() {
        return host;
    }

    public BridgeWebView getWebView() {
        return webView;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getSupportMinVer() {
        return supportMinVer;
    }

    public Type getParamType() {
        return paramType;
    }
}
