/*
 * Small logging helpers: a null check that passes its argument through, and a lookup of the
 * current process name that tries up to three sources in turn.
 */
package com.ixsavan.wemay.base.log.uuid;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

/**
 * 日志辅助方法
 */
public class LogHelper {

    /**
     * Returns the argument unchanged so it can wrap an expression; a null argument throws a
     * NullPointerException with no message.
     */
    public static <T> T prepare(T object) {
        if (object == null) {
            throw new NullPointerException();
        }
        return object;
    }

    /**
     * 当前进程名
     */
    public static String getProcessName(Context context) {
        // From Android P on, the platform reports the process name directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        // Used when the service or its list is missing, or when no entry matches this pid.
        return context.getPackageName();
    }
}
