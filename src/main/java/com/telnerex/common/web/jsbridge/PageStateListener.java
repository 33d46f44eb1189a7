/*
 * Reports page start and finish from BridgeWebView's client to one listener.
 */
package com.telnerex.common.web.jsbridge;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface PageStateListener {

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);
}
