/*
 * Installs itself as the process-wide handler for uncaught exceptions and writes each crash's
 * thread name and stack trace to a timestamped text file under files/crash. It then either passes
 * the crash to the handler that was installed before it or relaunches a chosen Activity and ends
 * the process. crashDir and crashFiles read back the same directory the recorder writes. The
 * settings given to init are read at crash time, so a later init call changes behaviour without
 * installing the handler again.
 */
package com.renvitec.tools.crash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.renvitec.tools.log.XLog;

import com.blankj.utilcode.util.Utils;

/**
 * 全局未捕获异常处理：把崩溃记录到文件（崩溃列表查看），并重启到指定的页面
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
        // Guards repeat calls: without it, a second init would store this handler as its own
        // fallback, and passing a crash on would call back into itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    /**
     * 崩溃记录所在目录，每次崩溃一个文件（时间命名）
     */
    public static File crashDir(Context context) {
        return new File(context.getFilesDir(), "crash");
    }

    /**
     * 已记录的崩溃，新的在前
     */
    public static List<File> crashFiles(Context context) {
        File[] files = crashDir(context).listFiles();
        List<File> list = files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
        // Names are fixed-width timestamps, so reverse string order puts the newest first. A
        // missing directory makes listFiles return null, which gives an empty list.
        Collections.sort(list, (a, b) -> b.getName().compareTo(a.getName()));
        return list;
    }

    private void record(Context context, Thread thread, Throwable ex) {
        File dir = crashDir(context);
        // mkdirs creates the directory on the first crash. Its result is not checked, and a failed
        // write is only logged.
        dir.mkdirs();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date());
        try (FileWriter out = new FileWriter(new File(dir, time + ".txt"))) {
            out.write(time + " " + thread.getName() + "\n" + android.util.Log.getStackTraceString(ex));
        } catch (IOException e) {
            XLog.e("CrashHandler", "record failed: " + e.getMessage());
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        XLog.e("CrashHandler", "crash in " + thread.getName() + ": " + android.util.Log.getStackTraceString(ex));
        Context context = Utils.getApp();
        if (context != null) record(context, thread, ex);
        // Passes the crash on when debugging pass-through is set, restarting is off, no target
        // Activity is set, or no application context is available.
        if (passToSystem || !restart || restartActivity == null || context == null) {
            if (defaultHandler != null) defaultHandler.uncaughtException(thread, ex);
            return;
        }
        Intent intent = new Intent(context, restartActivity);
        // NEW_TASK is required to start an Activity from a non-Activity context, and CLEAR_TASK
        // drops the crashed task's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // The restart is requested before the process is killed, since nothing after killProcess
        // is expected to run.
        Process.killProcess(Process.myPid());
        System.exit(10);
    }
}
