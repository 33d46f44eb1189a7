/*
 * Reads and writes one private preferences file. putPref picks the typed setter from the value's
 * runtime class, and getPref returns whatever type was stored.
 */
package com.telnerex.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取：按默认值的类型读写
 */
public class SharedPrefsUtils {

    private static final String PREFS_NAME = "palmar_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putPref(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // Null removes the key instead of storing a null value.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as its string, so a Double 1.5 is saved as "1.5" and reads
            // back as a String.
            editor.putString(key, value.toString());
        }
        // apply writes to disk in the background, while reads through the same preferences see the
        // value at once.
        editor.apply();
    }

    public static Object getPref(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        if (!sp.contains(key)) {
            return defaultValue;
        }
        // getAll returns the stored object in its own type, for example an Integer for a key
        // written by putInt.
        Object value = sp.getAll().get(key);
        return value == null ? defaultValue : value;
    }

    public static void putBoolean(Context context, String key, boolean value) {
        putPref(context, key, value);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        // The cast expects a Boolean under this key; a key stored with another type throws
        // ClassCastException.
        return (Boolean) getPref(context, key, defaultValue);
    }
}
