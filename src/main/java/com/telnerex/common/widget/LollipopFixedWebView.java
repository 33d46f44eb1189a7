/*
 * A WebView constructed on a context made by createConfigurationContext with an empty
 * Configuration, rather than on the caller's context.
 */
package com.telnerex.common.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 修复 Android 5.x 上 WebView 因 AppCompat 资源上下文崩溃的问题
 */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(context.createConfigurationContext(new Configuration()), attrs);
    }
}
