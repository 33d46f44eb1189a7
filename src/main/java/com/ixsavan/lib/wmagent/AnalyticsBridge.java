/*
 * Exposes the agent's device id to JavaScript in a WebView through analyticsDataCallApp on the
 * global object AnalyticsData_APP_JS_Bridge.
 */
package com.ixsavan.lib.wmagent;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class AnalyticsBridge {
    private static final String interfaceName = "AnalyticsData_APP_JS_Bridge";

    public static void register(WebView webView) {
        webView.addJavascriptInterface(new AnalyticsBridge(), interfaceName);
    }

    @JavascriptInterface
    public String analyticsDataCallApp() {
        return AgentUtils.getDeviceId(AgentCore.getInstance());
    }
}
