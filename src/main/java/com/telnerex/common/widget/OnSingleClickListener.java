/*
 * Drops clicks that arrive within a minimum interval of the last accepted click, 500 ms by
 * default, and passes the others to onSingleClick.
 */
package com.telnerex.common.widget;

import android.os.SystemClock;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public abstract class OnSingleClickListener implements View.OnClickListener {
    private long minInterval = 500;

    private long lastClickTime;

    public OnSingleClickListener() {
        super();
    }

    public OnSingleClickListener(long minInterval) {
        this.minInterval = minInterval;
    }

    @Override
    @Instrumented
    public final void onClick(View v) {
        VdsAgent.onClick(this, v);
        long now = SystemClock.uptimeMillis();

        // Uses uptime, which does not jump with wall-clock changes. With 500 ms, a click 400 ms
        // after an accepted one is dropped and does not reset the timer.
        if ((now - this.lastClickTime) > this.minInterval) {
            this.lastClickTime = now;
            this.onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);
}
