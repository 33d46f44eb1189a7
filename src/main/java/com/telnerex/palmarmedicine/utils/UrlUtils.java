/*
 * Checks for an http or https address.
 */
package com.telnerex.palmarmedicine.utils;

import android.text.TextUtils;

public final class UrlUtils {

    private UrlUtils() {
    }

    /** http(s) 地址 */
    public static boolean isValidUrl(String url) {
        // Null or empty input is false, and the prefix match is case-sensitive.
        return !TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
