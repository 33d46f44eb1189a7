/*
 * Static helper that hands an APK file path to AppUtils.installApp to start the installation.
 */
package com.telnerex.palmarmedicine.utils;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;

/**
 * 下载完成后安装 APK
 */
public final class DownloadNotificationUtil {
    private DownloadNotificationUtil() {
    }

    public static void installApk(Context context, String path) {
        AppUtils.installApp(path);
    }
}
