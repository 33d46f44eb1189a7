/*
 * Callback told when a WebView has finished loading a page URL.
 */
package com.telnerex.common.web;

import android.webkit.WebView;

public interface WebPageListener {

    void onPageFinished(WebView view, String url);
}
