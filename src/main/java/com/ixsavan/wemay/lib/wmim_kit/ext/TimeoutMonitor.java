/*
 * Process-wide singleton that, once started, checks its one TimeoutTask on the main thread every
 * 30 s and calls timeout() when the task has gone 30 s or more without a reset. The check
 * reschedules itself until stop(). start resets the task first, and notifyFailure and execute post
 * their work to the same handler.
 */
package com.ixsavan.wemay.lib.wmim_kit.ext;

import android.os.Handler;
import android.os.Looper;

/**
 * 连接超时监控: 运行期间定时检查任务, 超时则通知任务; 连接失败时让任务自行重试
 */
public final class TimeoutMonitor {
    private static final long TIMEOUT_MILLIS = 30_000;
    private static final TimeoutMonitor INSTANCE = new TimeoutMonitor();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TimeoutTask task;
    private boolean running;

    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            TimeoutTask t = task;
            // Nothing here resets the task after timeout(), so a task that stays unreset is
            // reported again at every later check.
            if (t != null && t.isTimedOut(TIMEOUT_MILLIS)) t.timeout();
            // Because the check period equals the limit, a reset 1 s after start is not caught at
            // the 30 s check (29 s elapsed) but only at the 60 s one.
            handler.postDelayed(this, TIMEOUT_MILLIS);
        }
    };

    public static TimeoutMonitor getInstance() {
        return INSTANCE;
    }

    public void setTask(TimeoutTask task) {
        this.task = task;
    }

    public void start() {
        if (running) return;
        running = true;
        if (task != null) task.reset();
        handler.postDelayed(check, TIMEOUT_MILLIS);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(check);
    }

    public void execute(Runnable runnable) {
        handler.post(runnable);
    }

    public void notifyFailure() {
        TimeoutTask t = task;
        if (running && t != null) execute(t::runSelf);
    }
}
