/*
 * Background thread that posts a Runnable to the main looper, first at once and then about once a
 * second, until cancel is called.
 */
package com.ixsavan.wemay.lib.wmim_kit.base;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

class PeriodicTask extends Thread {
    private final Handler handler;
    private final Runnable task;
    private boolean cancelled;

    private PeriodicTask(Runnable task) {
        handler = new Handler(Looper.getMainLooper());
        this.task = task;
        cancelled = false;
    }

    static PeriodicTask create(Runnable runnable) {
        return new PeriodicTask(runnable);
    }

    void cancel() {
        cancelled = true;
        // interrupt wakes the sleep with InterruptedException, which run catches, ending the loop.
        interrupt();
    }

    @Override
    public void run() {
        try {
            while(!cancelled && !isInterrupted()) {
                handler.post(task);
                TimeUnit.SECONDS.sleep(1);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
