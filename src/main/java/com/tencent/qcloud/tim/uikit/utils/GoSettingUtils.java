/*
 * Shows a permission dialog whose positive button opens the system app-details settings page for
 * the calling app's own package.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

/**
 * 功能： 跳转到系统应用详情页工具
 */

public class GoSettingUtils {


    public static void go(Context context, String message) {
        // Only null falls back to the default text; an empty string is shown as given.
        if (null == message) {
            message = "必需权限被拒绝";
        }
        new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage(message)
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // ACTION_APPLICATION_DETAILS_SETTINGS picks the app to show from a package:
                    // URI, so the context's own package name is used.
                    Uri uri = Uri.parse("package:" + context.getPackageName());
                    intent.setData(uri);
                    context.startActivity(intent);
                })
                .create().show();
    }

}
