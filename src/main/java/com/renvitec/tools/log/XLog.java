/*
 * Logging facade over android.util.Log with a process-wide tag and a debug switch that silences
 * all output when off. It can also prefix each message with the caller's class and line. init
 * stores its switches in static fields and saves them to the "xlog_config" preferences. When a
 * switch has not been set in this process, isDebug and isStackTrace resolve it lazily from those
 * preferences, otherwise from the app's debuggable flag or true. Each d, i, w, e and v method
 * returns Log's result when it prints, or -1 when debug is off. The static state is
 * unsynchronized.
 */
package com.renvitec.tools.log;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 1、自定义TAG
 * ※默认是：XLog
 * 2、自定义是否用debug
 * ※默认是：自检是否工程是debug
 * 3、是否在日志前附加调用位置
 * 以上均可通过 init(Context, String, boolean, boolean) 设置
 */
public class XLog {
    private static String TAG = "XLog";
    /**
     * Null means the switch has not yet been resolved. Once set by init or by the lazy check, the
     * value is cached.
     */
    private static Boolean mDebug;
    private static Boolean mStackTrace;
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;

    public static void init(Context context, @Nullable String tag, boolean debug, boolean stackTrace) {
        if (context != null) {
            // Only the application context is kept, so the static field does not hold on to an
            // activity.
            mContext = context.getApplicationContext();
        }
        if (!TextUtils.isEmpty(tag)) {
            TAG = tag;
        }
        mDebug = debug;
        mStackTrace = stackTrace;
        // Switches are saved only if some context is known, from this call or an earlier init.
        if (mContext != null) {
            SharedPreferences.Editor config = mContext.getSharedPreferences("xlog_config", Context.MODE_PRIVATE).edit();
            // 1 stores true and 2 stores false, leaving 0, the getInt default, to mean "never
            // saved".
            config.putInt("xlog_debug", debug ? 1 : 2);
            config.putInt("xlog_trace", stackTrace ? 1 : 2);
            config.apply();
        }
    }

    /**
     * Records only the context; the switches are still resolved lazily on first log call.
     */
    public static void init(Context context) {
        if (context != null) {
            mContext = context.getApplicationContext();
        }
    }
    private static Pattern mPattern;

    private static boolean isDebug() {
        if (mDebug == null) {
            if (mContext != null) {
                SharedPreferences config = mContext.getSharedPreferences("xlog_config", Context.MODE_PRIVATE);
                int xlogDebug = config.getInt("xlog_debug", 0);
                //默认值
                if (xlogDebug == 1 || xlogDebug == 2) {
                    mDebug = xlogDebug == 1;
                } else {
                    // With no saved choice, debug follows the app's FLAG_DEBUGGABLE.
                    ApplicationInfo applicationInfo = mContext.getApplicationInfo();
                    mDebug = applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                }
            } else {
                // Cached as false, so calling init(Context) alone after the first log call without
                // a context does not turn logging on.
                mDebug = false;
            }
        }
        return mDebug;
    }

    private static boolean isStackTrace() {
        if (mStackTrace == null) {
            if (mContext != null) {
                SharedPreferences config = mContext.getSharedPreferences("xlog_config", Context.MODE_PRIVATE);
                int xlogDebug = config.getInt("xlog_trace", 0);
                if (xlogDebug == 1 || xlogDebug == 2) {
                    mStackTrace = xlogDebug == 1;
                } else {
                    // With a context and no saved choice, the caller location prefix is on by
                    // default; without a context it is cached as off.
                    mStackTrace = true;
                }
            } else {
                mStackTrace = false;
            }
        }
        return mStackTrace;
    }

    private static String getDefaultTag() {
        if (TAG != null) {
            return TAG;
        }
        return "XLog";
    }

    /**
     * lastDept indexes the stack frames: 0 is wrapMessage, 1 the d/i/w/e/v method, and 2 its
     * caller, which is why those methods pass 2.
     */
    public static String wrapMessage(int lastDept, String message) {
        if (null == message) {
            message = "打印内容是 null";
        } else if (TextUtils.isEmpty(message)) {
            message = "打印内容是 空字符串";
        }
        if (lastDept < 0) {
            return message;
        }
        StackTraceElement[] trace = (new Throwable()).getStackTrace();
        if (null != trace && trace.length > lastDept) {
            String callerClazzName = trace[lastDept].getClassName();
            if (null == mPattern) {
                // The pattern strips trailing anonymous-class suffixes, so "com.app.Foo$1$2"
                // becomes "com.app.Foo" and then "Foo". A named inner class stays as
                // "Outer$Inner".
                mPattern = Pattern.compile("(\\$\\d+)+$");
            }
            Matcher matcher = mPattern.matcher(callerClazzName);
            if (matcher.find()) {
                callerClazzName = matcher.replaceAll("");
            }
            callerClazzName = callerClazzName.substring(callerClazzName.lastIndexOf('.') + 1);
            // The result looks like ".(Foo.java:42) - message", and the file name is taken to be
            // the class name plus ".java".
            message = ".(" + callerClazzName + ".java:" + trace[lastDept].getLineNumber() + ") - " + message;
        }
        return message;
    }

    public static void printStackTrace(String message) {
        try {
            // The exception is thrown and caught only to print the current stack with the given
            // message.
            throw new IllegalAccessException(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses the default tag and returns -1 when debug is off; otherwise it returns Log.d's value.
     */
    public static int d(String message) {
        int lastDept = -1;
        if (isDebug()) {
            if (isStackTrace()) {
                lastDept = 2;
            }
            message = wrapMessage(lastDept, message);
            return Log.d(getDefaultTag(), message);
        }
        return lastDept;
    }

    /**
     * Same as the overload above, but with the caller's tag instead of the default.
     */
    public static int d(@NonNull String tag, String message) {
        int lastDept = -1;
        if (isDebug()) {
            if (isStackTrace()) {
                lastDept = 2;
            }
            message = wrapMessage(lastDept, message);
            return Log.d(tag, message);
        }
        return lastDept;
    }

    /**
     * Info level, with the same switches and return values as d.
     */
    public static int i(String message) {
        int lastDept = -1;
        if (isDebug()) {
            if (isStackTrace()) {
                lastDept = 2;
            }
            message = wrapMessage(lastDept, message);
            return Log.i(getDefaultTag(), message);
        }
        return lastDept;
    }

    public static int i(@NonNull String tag, String message) {
        int lastDept = -1;
        if (isDebug()) {
            if (isStackTrace()) {
                lastDept = 2;
            }
            message = wrapMessage(lastDept, message);
            return Log.i(tag, message);
        }
        return lastDept;
    }

    /**
     * Warning level, with the same switches and return values as d.
     */
    public static int w(String message) {
        int lastDept = -1;
        if (isDebug()) {
            if (isStackTrace()) {
                lastDept = 2;
            }
            message = wrapMessage(lastDept, message);
            return Log.w(getDefaultTag(), message);
        }
        return lastDept;
    }

    public static int w(@NonNull String tag, String message) {
        int lastDept = -1;
        if (isDebug()) {
            if (isStackTrace()) {
                lastDept = 2;
            }
            message = wrapMessage(lastDept, message);
            return Log.w(tag, message);
        }
        return lastDept;
    }

    /**
     * Error level; like the others, it prints nothing unless debug is on.
     */
    public static int e(String message) {
        int lastDept = -1;
        if (isDebug()) {
            if (isStackTrace()) {
                lastDept = 2;
            }
            message = wrapMessage(lastDept, message);
            return Log.e(getDefaultTag(), message);
        }
        return lastDept;
    }

    public static int e(@NonNull String tag, String message) {
        int lastDept = -1;
        if (isDebug()) {
            if (isStackTrace()) {
                lastDept = 2;
            }
            message = wrapMessage(lastDept, message);
            return Log.e(tag, message);
        }
        return lastDept;
    }

    /**
     * Verbose level, with the same switches and return values as d.
     */
    public static int v(String message) {
        int lastDept = -1;
        if (isDebug()) {
            if (isStackTrace()) {
                lastDept = 2;
            }
            message = wrapMessage(lastDept, message);
            return Log.v(getDefaultTag(), message);
        }
        return lastDept;
    }

    public static int v(@NonNull String tag, String message) {
        int lastDept = -1;
        if (isDebug()) {
            if (isStackTrace()) {
                lastDept = 2;
            }
            message = wrapMessage(lastDept, message);
            return Log.v(tag, message);
        }
        return lastDept;
    }


}
