/*
 * Static wrappers over android.util.Log that take any object as a tag. The tag helper turns a
 * Class into its simple name and anything else into String.valueOf, so a null tag logs as "null".
 * log, logClass, d and debug all write at debug level.
 */
package com.ixsavan.wemay.lib.wmim_sdk.log;

import android.util.Log;

/**
 * IM 库日志, tag 可为字符串或类
 */
public final class Logger {
    private Logger() {
    }

    private static String tag(Object tag) {
        // Example: Logger.d(Logger.class, m) is tagged "Logger", while Logger.d("net", m) is
        // tagged "net".
        return tag instanceof Class ? ((Class<?>) tag).getSimpleName() : String.valueOf(tag);
    }

    public static void verbose(Object tag, String msg) {
        Log.v(tag(tag), msg);
    }

    public static void log(Object tag, String msg) {
        Log.d(tag(tag), msg);
    }

    public static void logClass(Object tag, String msg) {
        Log.d(tag(tag), msg);
    }

    public static void d(Object tag, String msg) {
        Log.d(tag(tag), msg);
    }

    public static void debug(Object tag, String msg) {
        Log.d(tag(tag), msg);
    }

    public static void info(Object tag, String msg) {
        Log.i(tag(tag), msg);
    }

    public static void warn(Object tag, String msg) {
        Log.w(tag(tag), msg);
    }

    public static void error(Object tag, String msg) {
        Log.e(tag(tag), msg);
    }

    /**
     * Logs at error level, exactly like error.
     */
    public static void classError(Object tag, String msg) {
        Log.e(tag(tag), msg);
    }
}
