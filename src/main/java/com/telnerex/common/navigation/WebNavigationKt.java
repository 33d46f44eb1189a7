/*
 * Opens a URL in a web page by routing to "/web/main" through ARouter, passing the URL as
 * "base_url" and any extra values as serializable extras.
 */
package com.telnerex.common.navigation;

import android.text.TextUtils;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

public final class WebNavigationKt
{
    /**
     * @param url the url need open in WebView.
     */
    public static final void direct2WebPage(@Nullable final String url, @Nullable final HashMap<String, Object> extraParams) {
        // A null or empty URL returns without navigating.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        com.alibaba.android.arouter.facade.Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/web/main").withString("base_url", url);
        if (extraParams != null) {
            for (java.util.Map.Entry<String, Object> entry : extraParams.entrySet()) {
                // Each value is cast to Serializable, so a non-Serializable value throws
                // ClassCastException before navigation.
                postcard.withSerializable(entry.getKey(), (java.io.Serializable) entry.getValue());
            }
        }
        postcard.navigation();
    }

    public static void direct2WebPage$default(final String s, HashMap hashMap, final int n, final Object o) {
        // Bit 0x2 in n marks the extras as omitted, so they become null: n = 2 drops any passed
        // map, and n = 0 keeps it.
        if ((n & 0x2) != 0x0) {
            hashMap = null;
        }
        direct2WebPage(s, hashMap);
    }
}
