/*
 * Throttles clicks globally: one timestamp is shared by all callers.
 */
package com.renvitec.ui.utils;

import android.os.SystemClock;

/** 防止快速重复点击 */
public final class FrequentClickUtils {
    private static final long INTERVAL = 500;
    private static long lastClick;

    private FrequentClickUtils() {
    }

    /** 距上次点击不足 500ms 时返回 true（本次点击应忽略） */
    public static synchronized boolean match() {
        long now = SystemClock.elapsedRealtime();
        boolean frequent = now - lastClick < INTERVAL;
        // Only accepted clicks move the mark: clicks at 1000, 1300 and 1600 ms give false, true,
        // false.
        if (!frequent) lastClick = now;
        return frequent;
    }
}
