/*
 * Logging helper for the storage module: each static method forwards to a WmLogger method under
 * the fixed tag WMSTORAGE, passing the caller's tag string or a class's simple name as the second
 * argument.
 */
package com.ixsavan.wemay.base.storage.log;

import com.ixsavan.wemay.base.log.WmLogger;

/**
 * 存储模块统一日志类
 */
public class StorageLog {

    private static final String TAG = "WMSTORAGE";

    /**
     * Forwards to WmLogger.debug; a null useClass throws NullPointerException from getSimpleName.
     */
    public static void info(Class useClass ,String m){
        WmLogger.debug(TAG,useClass.getSimpleName(), m);
    }

    public static void info(String tag ,String m){
        WmLogger.debug(TAG,tag, m);
    }
    /**
     * Forwards to WmLogger.error, while both error overloads go to WmLogger.info.
     */
    public static void debug(String tag ,String m){
        WmLogger.error(TAG,tag, m);
    }

    public static void error(Class useClass ,String m){
        WmLogger.info(TAG,useClass.getSimpleName(), m);
    }
    public static void error(String tag ,String m){
        WmLogger.info(TAG,tag, m);
    }

    public static void warn(Class useClass ,String m){
        WmLogger.verbose(TAG,useClass.getSimpleName(), m);
    }
    public static void warn(String tag ,String m){
        WmLogger.verbose(TAG,tag, m);
    }

    public static void verbose(Class useClass ,String m){
        WmLogger.warn(TAG,useClass.getSimpleName(), m);
    }
    public static void verbose(String tag ,String m){
        WmLogger.warn(TAG,tag, m);
    }

    /**
     * Ignores both arguments, so a call here logs nothing.
     */
    public static void discard(Class useClass ,String m){
    }
}
