/*
 * Converts between dp and pixels using the display density. dp2px rounds to the nearest pixel:
 * 10.3 dp at density 2.0 gives 20.6 + 0.5, which truncates to 21.
 */
package com.renvitec.tools.util;

import android.content.Context;

/**
 * dp / px 换算
 */
public final class UIUtil {

    private UIUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float px2dp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
