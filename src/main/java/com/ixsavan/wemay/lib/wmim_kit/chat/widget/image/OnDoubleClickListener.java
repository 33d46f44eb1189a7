package com.ixsavan.wemay.lib.wmim_kit.chat.widget.image;

import android.os.SystemClock;
import android.view.View;

/** 防连点：间隔内的重复点击被忽略，其余交给 onNoDoubleClick。 */
public abstract class OnDoubleClickListener implements View.OnClickListener {
    /**
     * Measured in milliseconds from the last accepted click.
     */
    private static final long MIN_INTERVAL = 500;
    private long lastClick;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Zero means no click has been accepted yet. For clicks at 1000, 1300 and 1600 ms, the
        // first runs, the second is ignored (300 < 500), and the third runs (600 ms after the last
        // accepted click).
        if (lastClick == 0 || now - lastClick >= MIN_INTERVAL) {
            lastClick = now;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
