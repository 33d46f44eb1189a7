/*
 * Stores and reads single values in named private SharedPreferences files through the application
 * context. Each typed put and get goes through put() or get(), which choose the SharedPreferences
 * method from the runtime class of the boxed value or default, so the default passed to a getter
 * decides which type is read. Only Boolean, Integer, Long, Float and String are handled.
 */
package com.ixsavan.wemay.lib.wmim_kit.message2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixsavan.wemay.base.utils.AppContext;

/**
 * description：数据保存工具类
 */
@SuppressWarnings("SameParameterValue")
public abstract class SharedPrefsUtils {

    private static final String tag = "WMIMSPUtils";

    private static final boolean debug = false;

    private SharedPrefsUtils() {
    }

    public static void putBoolean(String name, String key, boolean value) {
        put(name, key, value);
    }

    public static void putFloat(String name, String key, float value) {
        put(name, key, value);
    }

    public static void putInt(String name, String key, int value) {
        put(name, key, value);
    }

    public static void putLong(String name, String key, long value) {
        put(name, key, value);
    }

    public static void putString(String name, String key, String value) {
        put(name, key, value);
    }

    public static void put(String name, String key, Object value) {
        // An empty file name or key writes nothing.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(key)) return;
        SharedPreferences sp = AppContext.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // A null value or any other type matches no branch, so the commit below saves no change
        // for it.
        Class<?> clazz = null == value ? null : value.getClass();
        if (Boolean.class == clazz) {
            editor.putBoolean(key, (boolean) value);
        } else if (Integer.class == clazz) {
            editor.putInt(key, (int) value);
        } else if (Long.class == clazz) {
            editor.putLong(key, (long) value);
        } else if (Float.class == clazz) {
            editor.putFloat(key, (float) value);
        } else if (String.class == clazz) {
            editor.putString(key, (String) value);
        }
        // commit writes synchronously, blocking the calling thread until the file is saved.
        editor.commit();
    }

    public static boolean getBoolean(String name, String key, boolean defaultValue) {
        // get() returns the default's boxed type, so the cast matches; if the key holds another
        // type, SharedPreferences throws ClassCastException.
        return (boolean) get(name, key, defaultValue);
    }

    public static float getFloat(String name, String key, float defaultValue) {
        return (float) get(name, key, defaultValue);
    }

    public static long getInt(String name, String key, int defaultValue) {
        return (int) get(name, key, defaultValue);
    }

    public static long getLong(String name, String key, long defaultValue) {
        return (long) get(name, key, defaultValue);
    }

    public static String getString(String name, String key, String defaultValue) {
        return (String) get(name, key, defaultValue);
    }

    public static Object get(String name, String key, Object defaultValue) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(key)) return defaultValue;
        SharedPreferences sp = AppContext.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        // A null default matches no branch and comes back without a read, e.g. getString(name,
        // key, null) yields null whatever is stored.
        Class<?> clazz = null == defaultValue ? null : defaultValue.getClass();
        if (Boolean.class == clazz) {
            return sp.getBoolean(key, (boolean) defaultValue);
        } else if (Integer.class == clazz) {
            return sp.getInt(key, (int) defaultValue);
        } else if (Long.class == clazz) {
            return sp.getLong(key, (long) defaultValue);
        } else if (Float.class == clazz) {
            return sp.getFloat(key, (float) defaultValue);
        } else if (String.class == clazz) {
            return sp.getString(key, (String) defaultValue);
        }
        return defaultValue;
    }
}
