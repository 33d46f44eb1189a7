/*
 * Logging helper for the UI kit that forwards every call to WmLogger under the fixed tag UIKit,
 * with the caller's class name second; info goes to WmLogger.debug, debug to error, error to info,
 * warn to verbose and verbose to warn.
 */
package com.ixsavan.wemay.base.uikit.log;

import com.ixsavan.wemay.base.log.WmLogger;

/**
 * UI统一日志类
 */
public class UiKitLog {

    private static final String TAG = "UIKit";

    public static void info(String className ,String m){
        WmLogger.debug(TAG, className, m);
    }

    public static void debug(String className ,String m){
        WmLogger.error(TAG, className, m);
    }

    public static void error(String className ,String m){
        WmLogger.info(TAG, className, m);
    }

    public static void warn(String className ,String m){
        WmLogger.verbose(TAG, className, m);
    }

    public static void verbose(String className ,String m){
        WmLogger.warn(TAG, className, m);
    }
}
