/*
 * Process-wide singleton that posts delayed runnables to the main thread's looper.
 */
package com.ixsavan.wemay.base.utils.task;

import android.os.Handler;
import android.os.Looper;

/**
 * 延时执行任务(主线程)
 */
public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private Handler handler;

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public synchronized void postDelayed(Runnable runnable, long delayMillis) {
        // The Handler is created lazily on first use; the method is synchronized so concurrent
        // first calls create only one.
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(runnable, delayMillis);
    }
}
