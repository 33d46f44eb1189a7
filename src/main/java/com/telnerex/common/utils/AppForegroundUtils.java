/*
 * Decides whether this app's process is in the foreground. On API 21 and above it scans the
 * running app processes for a foreground, top-state entry that lists the app's package. Below API
 * 21 it compares the most recent task's activities with the package name from ContextUtils. The
 * reflected processState field is cached in a static and shared across calls.
 */
package com.telnerex.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Field;
import java.util.List;

public class AppForegroundUtils {

    /**
     * Reflected handle to RunningAppProcessInfo.processState, looked up on first use and then
     * reused. It stays null if the lookup fails, and the lookup is retried on the next call.
     */
    private static Field processStateField;

    public static boolean isAppInForeground(Context context) {
        // From API 21, getRunningTasks reports only the caller's own tasks, so the process list is
        // used there instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return checkProcessStateForeground(context);
        } else {
            return checkRunningTasksForeground(context);
        }
    }

    private static boolean checkProcessStateForeground(Context context) {
        if (processStateField == null) {
            try {
                processStateField = ActivityManager.RunningAppProcessInfo.class
                        .getDeclaredField("processState");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        ActivityManager activityManager = (ActivityManager) context
                .getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager
                .getRunningAppProcesses();

        // getRunningAppProcesses can return null, and that case is treated as not in the
        // foreground.
        if (processes == null) {
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only entries with IMPORTANCE_FOREGROUND and importance reason code 0 reach the
            // reflective state check; every other entry is skipped.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.importanceReasonCode == 0) {
                try {
                    // If processStateField is still null, this throws. The catch below logs it and
                    // the loop moves on, so the method ends with false unless another entry
                    // matches.
                    int state = processStateField.getInt(process);
                    if (state == 2) {//PROCESS_STATE_TOP
                        String[] pkgList = process.pkgList;
                        // One process can host several packages, and any single match with the
                        // app's package name is enough.
                        for (String pkgName : pkgList) {
                            if (pkgName.equals(ContextUtils.getAppPackageName())) {
                                return true;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return false;
    }

    /**
     * 检测app是否前台
     */
    private static boolean checkRunningTasksForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //获取最上层任务栈的信息
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        // Both the top and the base activity of the most recent task must belong to the app. A
        // task whose base activity comes from another package counts as background even if ours is
        // on top.
        if (tasks.get(0).topActivity.getPackageName().equals(ContextUtils.getAppPackageName())
                && tasks.get(0).baseActivity.getPackageName().equals(ContextUtils.getAppPackageName())) {
            return true;
        }
        return false;
    }

}
