/*
 * Static logging facade with leveled methods that tag each message as feature_subFeature. Until
 * init succeeds, messages go straight to android.util.Log; afterwards they go through Logger,
 * whose adapter is built from WmFormatStrategy, while XlogCore is configured with file and cache
 * directories. The shared static flags initialized and logcatEnabled choose the route on every
 * call, so init should run once, early, with a Context.
 */
package com.ixsavan.wemay.base.log;

import android.content.Context;
import android.util.Log;

import com.ixsavan.wemay.base.log.uuid.LogHelper;
import com.ixsavan.wemay.base.log.uuid.UuidUtil;
import com.ixsavan.wemay.xlog.XlogCore;
import com.ixsavan.wemay.xlog.Xlog;

import com.orhanobut.logger.Logger;

public class WmLogger {

    private static final String TAG = "WMLogger";

    private static final String logDirName = "log";
    private static final String cacheDirName = "/logCache";

    /**
     * Set at the start of init and cleared again if init throws, so a failed init leaves every
     * level method on the plain logcat path.
     */
    private static boolean initialized = false;
    /**
     * Defaults to true so debug and verbose calls made before init still reach logcat; init
     * overwrites it.
     */
    private static boolean logcatEnabled = true;

    /**
     * Stays null until init reaches the external files directory lookup.
     */
    private static String logDir;

    /**
     * For example, tag("net", "http") gives "net_http".
     */
    private static String tag(String feature, String subFeature){
        return new StringBuilder(feature)
                .append("_")
                .append(subFeature)
                .toString();
    }

    /**
     * Joins the UUID and the process name with an underscore; XlogCore.init receives this as its
     * name argument.
     */
    private static String loggerTag(Context context){
        String processName = LogHelper.getProcessName(context);
        String loggerTag = UuidUtil.getUuid(context)+"_"+processName;
        return loggerTag;
    }

    public static void debug(String feature, String subFeature, String logMsg) {
        if(WmLogger.initialized){
            Logger.t(tag(feature, subFeature)).d(logMsg);
        } else {
            // Before init, debug output depends on logcatEnabled, whereas info, warn and error are
            // always written.
            if(logcatEnabled) {
                Log.d(tag(feature, subFeature), logMsg);
            }
        }
    }

    public static void error(String feature, String subFeature, String logMsg) {
        if(WmLogger.initialized){
            Logger.t(tag(feature, subFeature)).e(logMsg);
        } else {
            Log.e(tag(feature, subFeature), logMsg);
        }
    }

    public static void shutdown() {
        Log.i(TAG,"日志开始结束");
        XlogCore.close();
        XlogCore.flush();
        Log.i(TAG,"日志完成结束");
    }

    /**
     * 将内存数据flush到磁盘
     */
    public static void flush() {
        XlogCore.flush();
    }

    public static String getLogDir() {
        return logDir;
    }

    public static void info(String feature, String subFeature, String logMsg) {
        if(WmLogger.initialized){
            Logger.t(tag(feature, subFeature)).i(logMsg);
        } else {
            Log.i(tag(feature, subFeature), logMsg);
        }
    }

    public static void init(Context context, boolean logcatEnabled) {

        if(WmLogger.initialized){
            Log.w(TAG, "日志模块已经初始化过了");
            return;
        } else {
            // Marked before the native work so that repeated calls return early; the catch below
            // undoes it on failure.
            WmLogger.initialized = true;
        }
        Log.i(TAG,"日志开始初始化");

        try {
            // c++_shared is loaded before wmxlog, and both load before any XlogCore call.
            System.loadLibrary("c++_shared");

            System.loadLibrary("wmxlog");

            logDir = context.getExternalFilesDir(logDirName).getAbsolutePath();
            String cachePath = context.getExternalCacheDir().getAbsolutePath() + cacheDirName;
            XlogCore.setLogger(new Xlog());
            // Updated only after the libraries and directories succeed, so an earlier exception
            // keeps the previous value.
            WmLogger.logcatEnabled = logcatEnabled;

            // The branches differ in console output and in the first XlogCore.init argument.
            if(logcatEnabled){
                XlogCore.setConsoleLogOpen(true);
                XlogCore.init(0, 0, cachePath, logDir, loggerTag(context), 0);
            } else {
                XlogCore.setConsoleLogOpen(false);
                XlogCore.init(2, 0, cachePath, logDir, loggerTag(context), 0);
            }

            WmFormatStrategy logger = WmFormatStrategy.builder()
                    .setLevel(5)
                    .setLogcatEnabled(WmLogger.logcatEnabled)
                    .build();

            // The adapter is added only on the success path, so Logger.t calls reach it only after
            // this point.
            Logger.addLogAdapter(new LoggerAdapter(logger));
        } catch (Exception e) {
            WmLogger.initialized = false;
            Log.e(TAG, "日志初始化失败:"+e.getMessage());
        }
        Log.i(TAG,"日志完成初始化");
    }

    public static boolean isLogcatEnabled() {
        return logcatEnabled;
    }

    /**
     * Same routing as error: e after init, Log.e before.
     */
    public static void fault(String feature, String subFeature, String logMsg) {
        if(WmLogger.initialized){
            Logger.t(tag(feature, subFeature)).e(logMsg);
        } else {
            Log.e(tag(feature, subFeature), logMsg);
        }
    }

    public static void verbose(String feature, String subFeature, String logMsg) {
        if(WmLogger.initialized){
            Logger.t(tag(feature, subFeature)).v(logMsg);
        } else {
            if(logcatEnabled) {
                Log.v(tag(feature, subFeature), logMsg);
            }
        }
    }

    public static void warn(String feature, String subFeature, String logMsg) {
        if(WmLogger.initialized){
            Logger.t(tag(feature, subFeature)).w(logMsg);
        } else {
            Log.w(tag(feature, subFeature), logMsg);
        }
    }

    /**
     * Uses wtf after init but Log.e before it.
     */
    public static void fatal(String feature, String subFeature, String logMsg) {
        if(WmLogger.initialized){
            Logger.t(tag(feature, subFeature)).wtf(logMsg);
        } else {
            Log.e(tag(feature, subFeature), logMsg);
        }
    }
}
