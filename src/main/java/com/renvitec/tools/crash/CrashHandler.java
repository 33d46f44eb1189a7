package com.renvitec.tools.crash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.renvitec.tools.log.XLog;

import com.blankj.utilcode.util.Utils;

/**
 * 全局未捕获异常处理：记录崩溃，并重启到指定的页面
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler defaultHandler;
    private boolean passToSystem;
    private boolean restart;
    private Class<? extends Activity> restartActivity;

    private CrashHandler() {
    }

    /**
     * @param passToSystem    true：交给系统默认处理（调试时看原始崩溃）
     * @param restart         崩溃后是否重启应用
     * @param restartActivity 重启后打开的页面
     */
    public void init(boolean passToSystem, boolean restart, Class<? extends Activity> restartActivity) {
        this.passToSystem = passToSystem;
        this.restart = restart;
        this.restartActivity = restartActivity;
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        XLog.e("CrashHandler", "crash in " + thread.getName() + ": " + android.util.Log.getStackTraceString(ex));
        Context context = Utils.getApp();
        if (passToSystem || !restart || restartActivity == null || context == null) {
            if (defaultHandler != null) defaultHandler.uncaughtException(thread, ex);
            return;
        }
        Intent intent = new Intent(context, restartActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Process.killProcess(Process.myPid());
        System.exit(10);
    }
}
