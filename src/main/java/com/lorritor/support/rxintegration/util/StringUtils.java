/*
 * Null and empty-string helpers. isEmpty treats a String as empty when it is null or zero-length,
 * and any other object only when it is null. The two converters map between those empty forms.
 */
package com.lorritor.support.rxintegration.util;

import android.text.TextUtils;

public class StringUtils {

    public static String emptyIfNull(final String str) {
        return StringUtils.isEmpty(str) ? "" : str;
    }

    public static boolean isEmpty(Object str) {
        return (str instanceof String) ? TextUtils.isEmpty((String) str) : (str == null);
    }

    public static String nullIfEmpty(final String str) {
        return StringUtils.isEmpty(str) ? null : str;
    }

}
