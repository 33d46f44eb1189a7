/*
 * Receives the activity, WebView and URL; the boolean result answers whether the URL is
 * intercepted.
 */
package com.telnerex.common.webview;

import android.app.Activity;
import android.webkit.WebView;

public interface WebViewUrlFilter {
    boolean shouldInterceptUrl(Activity activity, WebView view, String url);
}
