/*
 * Controls the status bar's color, transparency and icon shade. Icon shade goes through darkMode,
 * which toggles the light-status-bar flag only when checkSupportDarkMode reports API 23 or newer.
 * setStatusBarColor picks the shade from the color's luminance, while setStatusBarDarkColor only
 * sets the color.
 */
package com.renvitec.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.ColorUtils;

import com.renvitec.ui.toolbar.StatusBarUtils;

/**
 * 沉浸式状态栏：透明、颜色、图标深浅
 */
public final class StatusBarUtil {

    /** 支持设置深色状态栏图标的方式：0 不支持，3 Android 6.0+ 原生 */
    private static final int DARK_MODE_NATIVE = 3;

    private StatusBarUtil() {
    }

    public static int checkSupportDarkMode() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? DARK_MODE_NATIVE : 0;
    }

    /** dark 为 true 时状态栏图标为深色 */
    public static void darkMode(int supportFlag, Window window, boolean dark) {
        // Unsupported versions and a null window are silently ignored.
        if (supportFlag <= 0 || window == null) return;
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Setting the light-status-bar flag draws dark icons; clearing it leaves the other
        // visibility flags untouched.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void darkMode(Window window, boolean dark) {
        darkMode(checkSupportDarkMode(), window, dark);
    }

    public static boolean isLightColor(int color) {
        // White, with luminance 1.0, counts as light and gets dark icons; black, with 0.0, gets
        // light icons.
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    /** 状态栏透明，内容延伸到状态栏下；darkIcon 为 true 时图标为深色 */
    public static void setStatusBarTransparent(Activity activity, boolean darkIcon) {
        Window window = activity.getWindow();
        // A translucent status bar would override the color set below, so that flag is cleared
        // first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        darkMode(window, darkIcon);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        setStatusBarDarkColor(activity.getWindow(), color);
        darkMode(activity.getWindow(), isLightColor(color));
    }

    public static void setStatusBarDarkColor(Window window, int color) {
        // The window only paints a status bar color when it draws the system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }
}
