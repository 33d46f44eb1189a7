/*
 * Stand-in for the relocated Tencent Mars xlog facade (com.ixsavan.wemay.xlog.XlogCore), whose
 * native library (libwmxlog.so) is not served. Only the members that the project calls. The
 * levels and the work go to the Xlog stand-in beside it, which appends plain lines to a file.
 */
package com.ixsavan.wemay.xlog;

import android.util.Log;

public class XlogCore {

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;

    private static Xlog logger;
    private static boolean consoleLogOpen;
    private static int level = LEVEL_VERBOSE;

    public static void setLogger(Xlog xlog) {
        logger = xlog;
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleLogOpen = open;
    }

    public static void init(int logLevel, int mode, String cacheDir, String logDir, String prefix, int cacheDays) {
        // mode, cacheDir and cacheDays are ignored here, and only the level, logDir and prefix are
        // used, whereas Mars xlog's appender takes them for its write mode and cache.
        level = logLevel;
        if (logger != null) {
            logger.open(logDir, prefix);
        }
    }

    private static void write(int lvl, int priority, String tag, String msg) {
        if (lvl < level) {
            return;
        }
        if (consoleLogOpen) {
            Log.println(priority, tag, msg);
        }
        if (logger != null) {
            logger.append(lvl, tag, msg);
        }
    }

    public static void verbose(String tag, String msg) {
        write(LEVEL_VERBOSE, Log.VERBOSE, tag, msg);
    }

    public static void debug(String tag, String msg) {
        write(LEVEL_DEBUG, Log.DEBUG, tag, msg);
    }

    public static void info(String tag, String msg) {
        write(LEVEL_INFO, Log.INFO, tag, msg);
    }

    public static void warn(String tag, String msg) {
        write(LEVEL_WARNING, Log.WARN, tag, msg);
    }

    public static void error(String tag, String msg) {
        write(LEVEL_ERROR, Log.ERROR, tag, msg);
    }

    public static void fatal(String tag, String msg) {
        write(LEVEL_FATAL, Log.ASSERT, tag, msg);
    }

    public static void flush() {
        if (logger != null) {
            logger.flush();
        }
    }

    public static void close() {
        if (logger != null) {
            logger.close();
        }
    }
}
