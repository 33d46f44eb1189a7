/*
 * The task's timeout state is only the elapsed-realtime of its last reset, first set at
 * construction. TimeoutMonitor compares that time against its limit.
 */
package com.ixsavan.wemay.lib.wmim_kit.ext;

import android.os.SystemClock;

/**
 * 由 {@link TimeoutMonitor} 检查的任务: reset 之后超过时限未再 reset 即超时
 */
public abstract class TimeoutTask {
    private volatile long lastReset = SystemClock.elapsedRealtime();

    /**
     * 超时
     */
    public abstract void timeout();

    /**
     * 连接失败后自行重试
     */
    public abstract void runSelf();

    public void reset() {
        lastReset = SystemClock.elapsedRealtime();
    }

    boolean isTimedOut(long limitMillis) {
        // The comparison uses >=, so exactly 30 000 ms since the last reset already counts as
        // timed out.
        return SystemClock.elapsedRealtime() - lastReset >= limitMillis;
    }
}
