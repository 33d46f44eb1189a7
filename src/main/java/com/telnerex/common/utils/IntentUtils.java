/*
 * Accepts an Intent when it names no package or names this app's package.
 */
package com.telnerex.common.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 广播/Intent 处理判断
 */
public class IntentUtils {

    /**
     * 只处理发给本应用的 Intent
     */
    public static boolean shouldHandle(Context context, Intent intent) {
        return intent.getPackage() == null || intent.getPackage().equals(context.getPackageName());
    }
}
