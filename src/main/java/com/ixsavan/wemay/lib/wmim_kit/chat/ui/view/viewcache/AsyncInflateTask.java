/*
 * Inflates one layout again and again off the main thread and hands each result to a callback. It
 * owns a ViewCacheEngine whose ticks call run, which queues one inflate with no parent on an
 * AsyncLayoutInflater. The control methods only forward to that engine, so the engine's rules hold
 * here too: it starts once, pauses, resumes and stops for good.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.viewcache;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

/**
 * 异步弹出式任务
 * <ul>
 * <li>异步弹出视图</li>
 * <li>触发引擎可停止、恢复</li>
 * <li>线程間加锁与通知</li>
 * </ul>
 *
 * @see ViewCacheEngine
 * @see PausableEngine
 * @see Thread#interrupt
 * @see Thread#isInterrupted
 */
public final class AsyncInflateTask implements PausableEngine, Runnable {

    private static final String TAG = "AsyncLayoutInflaterTask";

    private static final boolean DEBUG = false;

    /** 弹出器 */
    @NonNull
    private final AsyncLayoutInflater inflater;

    /**
     * View资源
     */
    private final int resId;

    /**
     * 执行引擎
     */
    @NonNull
    private final PausableEngine engine;

    @NonNull
    private final InflateCallback callback;

    public AsyncInflateTask(@NonNull Context context, @LayoutRes int resId, @NonNull InflateCallback callback) {
        this.resId = resId;
        // The engine gets this task while it is still being built; it calls run only on its own
        // thread, after start.
        engine = new ViewCacheEngine(this);
        inflater = new AsyncLayoutInflater(context);
        this.callback = callback;
    }

    /**
     * Has the shape of AsyncLayoutInflater's finish listener; resId and parent are not used, only
     * the view is passed on.
     */
    private void deliverView(@Nullable View view, @LayoutRes int resId, @Nullable ViewGroup parent) {
        if (callback != null) {
            callback.onInflated(view);
        }
    }

    @Override
    public void setInterval(long interval) {
        // The engine ignores intervals of 120 ms or less, so this can only make the spacing
        // longer.
        engine.setInterval(interval);
    }

    @Override
    public void start() {
        engine.start();
    }

    @Override
    public void stop() {
        engine.stop();
    }

    @Override
    public void pause() {
        engine.pause();
    }

    @Override
    public void resume() {
        engine.resume();
    }

    @Override
    public void run() {
        // Returns right after queueing the request; the view arrives later through deliverView.
        inflater.inflate(resId, null, this::deliverView);
    }

    /**
     * 视图弹出式回调
     */
    public interface InflateCallback {
        void onInflated(@NonNull View view);
    }//end interface InflateCallback

}
