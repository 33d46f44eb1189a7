/*
 * Offers two process-wide dispatch targets: a Handler on the main looper, and an unbounded cached
 * thread pool that reuses idle threads and adds new ones as needed.
 */
package com.ixsavan.wemay.base.utils.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程工具：主线程投递与后台执行
 */
public class ThreadUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 投递到主线程队列
     */
    public static void post(Runnable runnable) {
        // Always queued, even when called from the main thread, so the runnable runs after the
        // current message.
        MAIN_HANDLER.post(runnable);
    }

    /**
     * 在主线程执行，当前已是主线程时直接执行
     */
    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs synchronously before this returns; on any other
        // thread it is queued.
        if (isMainThread()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        // Behaves exactly like runOnUiThread.
        runOnUiThread(runnable);
    }

    /**
     * 在后台线程执行
     */
    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
