/*
 * Clears the launcher badge by cancelling every notification this app has posted, through the
 * application's NotificationManager.
 */
package com.telnerex.common.utils;

import android.app.NotificationManager;
import android.content.Context;

import com.telnerex.common.base.BaseApplication;

/**
 * 桌面角标：角标由应用的通知计数而来，清除通知即清除角标
 */
public class BadgeUtils {

    public static void clearBadge() {
        NotificationManager manager = (NotificationManager) BaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
