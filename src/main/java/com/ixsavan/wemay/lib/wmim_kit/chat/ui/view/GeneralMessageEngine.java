/*
 * Polls a list of callbacks on the main thread. start posts the engine itself to a main-looper
 * Handler. run calls every registered Runnable in order and, while running is true, reposts itself
 * after delayMillis. Callbacks are added and removed independently of the loop, and stop or
 * removeAndStop cancel the pending post. The interval is set only through postCallbackDelayed and
 * is never below 120 ms there.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用消息引擎
 * 特点是：基于内部Handler调度的轮询引擎，不仅消息可持续驱动，而且可通过多个回调来上层的个性化需求
 */
public final class GeneralMessageEngine implements Runnable {
    private static final String TAG = "GeneralMessageEngine";
    private static final boolean DEBUG = false;
    private static final long DELAY_MS = 120;// delay 120ms

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Runnable> callbacks = new ArrayList<>();
    /**
     * Stays 0 until postCallbackDelayed is called, so a start without it reposts every tick with
     * no delay.
     */
    private long delayMillis;
    private boolean running;

    /**
     * 添加回调
     *
     * @param runnable Runnable
     */
    public void addCallback(Runnable runnable) {
        if (runnable != null) {
            // Duplicates by equals are ignored, so each Runnable runs at most once per tick.
            if (!callbacks.contains(runnable)) {
                callbacks.add(runnable);
            }
        }
    }

    /**
     * 以默认延迟时间添加回调
     *
     * @param runnable Runnable
     */
    public void postCallback(Runnable runnable) {
        postCallbackDelayed(runnable, DELAY_MS);
    }

    /**
     * 设置回调延迟执行时间
     *
     * @param runnable    Runnable
     * @param delayMillis 延迟毫秒
     */
    public void postCallbackDelayed(Runnable runnable, long delayMillis) {
        addCallback(runnable);
        // Clamped to at least DELAY_MS: asking for 50 gives 120, asking for 500 gives 500. The
        // last call sets the interval for all callbacks.
        this.delayMillis = Math.max(delayMillis, DELAY_MS);
    }

    /**
     * 移除 Runnable 并停止引擎
     *
     * @param runnable Runnable
     */
    public void removeAndStop(Runnable runnable) {
        removeCallback(runnable);
        handler.removeCallbacks(this);
        running = false;
    }

    public void stop() {
        handler.removeCallbacks(this);
        running = false;
    }

    /**
     * 启动引擎
     */
    public void start() {
        // Removing pending posts first keeps a repeated start from queuing two loops.
        handler.removeCallbacks(this);
        handler.post(this);
        running = true;
    }

    /**
     * 移除 Runnable
     *
     * @param runnable Runnable
     */
    public void removeCallback(Runnable runnable) {
        if (runnable != null) {
            callbacks.remove(runnable);
        }
    }

    @Override
    public void run() {
        for (Runnable next : callbacks) {
            next.run();
        }
        // After stop, a tick that is already executing still runs its callbacks but does not
        // reschedule.
        if (running) {
            // 固定时间
            handler.removeCallbacks(this);
            handler.postDelayed(this, delayMillis);
        }
    }

}
