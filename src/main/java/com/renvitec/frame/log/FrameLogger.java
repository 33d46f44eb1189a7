/*
 * Singleton that sends framework error messages to XLog.e under the fixed tag "Frame"; it has no
 * other levels.
 */
package com.renvitec.frame.log;

import com.renvitec.tools.log.XLog;

import org.jetbrains.annotations.NotNull;

/**
 * 框架内部日志
 */
public final class FrameLogger {
    public static final FrameLogger INSTANCE = new FrameLogger();

    private static final String TAG = "Frame";

    private FrameLogger() {
    }

    public void error(@NotNull String msg) {
        XLog.e(TAG, msg);
    }
}
