/*
 * Drives SmartRefreshLayout with hand-made touch events under Robolectric and counts calls to its
 * refresh listener. The layout helper gives it one clickable child and a fixed 300 by 600 measure
 * and layout pass, so the gestures run over real bounds. One test sets a drag rate of 0.005, pulls
 * down from y 10 to 200 and releases, expecting one refresh that finishRefresh then ends. The
 * other keeps the default rate and pulls only to 40, expecting none.
 */
package com.ixsavan.wemay.base.uikit.smartrefresh.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class SmartRefreshLayoutTest {

    /**
     * Each event uses the same down and event time at x 10 and is recycled after dispatch, since
     * obtain takes events from a shared pool.
     */
    private static void touch(View v, int action, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, 10f, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private static SmartRefreshLayout layout(AtomicInteger refreshes) {
        Context context = ApplicationProvider.getApplicationContext();
        SmartRefreshLayout layout = new SmartRefreshLayout(context);
        View content = new View(context);
        content.setClickable(true);
        layout.addView(content);
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 300, 600);
        layout.setOnRefreshListener(l -> refreshes.incrementAndGet());
        return layout;
    }

    @Test
    public void pullingDownFarEnoughRefreshesAndFinishResets() {
        AtomicInteger refreshes = new AtomicInteger();
        SmartRefreshLayout layout = layout(refreshes);
        layout.setDragRate(0.005f);

        touch(layout, MotionEvent.ACTION_DOWN, 10f);
        touch(layout, MotionEvent.ACTION_MOVE, 60f);
        touch(layout, MotionEvent.ACTION_MOVE, 200f);
        touch(layout, MotionEvent.ACTION_UP, 200f);

        assertEquals(1, refreshes.get());
        assertTrue(layout.isRefreshing());
        layout.finishRefresh(true);
        assertFalse(layout.isRefreshing());
    }

    @Test
    public void shortPullDoesNotRefresh() {
        AtomicInteger refreshes = new AtomicInteger();
        SmartRefreshLayout layout = layout(refreshes);

        // The pull covers only 30 pixels, from 10 to 40, before release.
        touch(layout, MotionEvent.ACTION_DOWN, 10f);
        touch(layout, MotionEvent.ACTION_MOVE, 30f);
        touch(layout, MotionEvent.ACTION_MOVE, 40f);
        touch(layout, MotionEvent.ACTION_UP, 40f);

        assertEquals(0, refreshes.get());
        assertFalse(layout.isRefreshing());
    }
}
