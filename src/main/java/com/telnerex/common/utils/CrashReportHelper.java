/*
 * Installs a default uncaught-exception handler that logs the thread name and the throwable
 * through XLog. It then passes the exception to the handler that was installed before it, so
 * existing crash handling still runs. Calling init twice chains two loggers.
 */
package com.telnerex.common.utils;

import android.app.Application;

import com.renvitec.tools.log.XLog;

/**
 * 崩溃上报前的准备：未捕获异常先写日志，再交给原处理者
 */
public class CrashReportHelper {

    public static void init(Application application) {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            XLog.e("CrashReport", thread.getName() + ": " + throwable);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }
}
