/*
 * Converts dp to pixels using the system display density, reads the screen width, resolves colour
 * resources through utilcode's app context, and maps text to a view visibility.
 */
package com.telnerex.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

/**
 * 界面尺寸工具：dp 换算、屏幕宽度、按内容决定可见性
 */
public class UIUtils {

    public static int dp2px(float dp) {
        // The result is rounded: 1.5 dp at density 2.75 is 4.125 px, which becomes 4.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getColor(int colorRes) {
        // Requires utilcode's Utils to be initialised, which ContextUtils.init does.
        return androidx.core.content.ContextCompat.getColor(com.blankj.utilcode.util.Utils.getApp(), colorRes);
    }

    /** 有内容可见，无内容隐藏 */
    public static int visibilityOf(CharSequence text) {
        // Null and empty text both give GONE.
        return TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;
    }
}
