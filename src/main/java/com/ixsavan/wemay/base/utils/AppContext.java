/*
 * Static holder for the application context; init must run before the getters, which otherwise
 * dereference a null field.
 */
package com.ixsavan.wemay.base.utils;

import android.content.Context;

import androidx.annotation.StringRes;

/**
 * 全局 Application Context
 */
public class AppContext {

    private static Context context;

    public static void init(Context ctx) {
        // Prefers the application context so that an Activity passed in is not retained; falls
        // back to ctx itself when there is none.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 当前配置（语言等）下的 Context
     */
    public static Context getCurrent() {
        // Builds a new context on every call from the current configuration, so strings follow a
        // changed locale.
        return context.createConfigurationContext(context.getResources().getConfiguration());
    }

    public static String getString(@StringRes int resId) {
        return getCurrent().getString(resId);
    }
}
