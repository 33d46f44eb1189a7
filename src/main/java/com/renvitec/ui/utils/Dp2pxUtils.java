/*
 * Converts between dp and px using the screen density, and reads the screen width in pixels.
 */
package com.renvitec.ui.utils;

import android.content.Context;

/**
 * dp / px 换算与屏幕宽度
 */
public final class Dp2pxUtils {

    private Dp2pxUtils() {
    }

    public static int toPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive values: 3 dp at density 2.625 is 7.875,
        // giving 8 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int toDp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
