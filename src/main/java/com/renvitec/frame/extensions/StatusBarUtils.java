/*
 * Stateless singleton that changes a given Window's status bar: one method sets its background
 * color, the other sets or clears the light-status-bar flag that makes icons dark.
 */
package com.renvitec.frame.extensions;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.jetbrains.annotations.NotNull;

/**
 * 状态栏颜色与图标深浅
 */
public final class StatusBarUtils {
    public static final StatusBarUtils INSTANCE = new StatusBarUtils();

    private StatusBarUtils() {
    }

    /** color 为 0 时不修改状态栏颜色 */
    public void initStatusBar(@NotNull Window window, int color) {
        if (color == 0) return;
        // setStatusBarColor only takes effect when the window draws system bar backgrounds itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** dark 为 true 时状态栏图标为深色 */
    public void setStatusBarIconDark(@NotNull Window window, boolean dark) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit is set or cleared; every other system UI flag on the decor
        // view is kept.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
