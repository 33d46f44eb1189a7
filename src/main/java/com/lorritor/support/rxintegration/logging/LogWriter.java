/*
 * Static helpers over android.util.Log: log writes at debug level under the fixed RxIntegration
 * tag, while info and error take the caller's tag.
 */
package com.lorritor.support.rxintegration.logging;

import android.util.Log;

public class LogWriter {
    private static final String TAG = "RxIntegration";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
