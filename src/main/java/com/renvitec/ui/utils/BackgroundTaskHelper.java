/*
 * Posts tasks to the main thread through one shared Handler.
 */
package com.renvitec.ui.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 切回主线程执行
 */
public class BackgroundTaskHelper {
    private static final BackgroundTaskHelper INSTANCE = new BackgroundTaskHelper();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static BackgroundTaskHelper getInstance() {
        return INSTANCE;
    }

    public void runOnUiThread(Runnable task) {
        // The task is always queued, even when called on the main thread, so it runs later and not
        // inline.
        main.post(task);
    }
}
