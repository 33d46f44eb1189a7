/*
 * Two page helpers: a confirm dialog that places a phone call as soon as the positive button is
 * tapped, and a status bar colour setter.
 */
package com.telnerex.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

/**
 * 页面相关的小工具: 拨号确认框, 状态栏颜色
 */
public class ActivityUtil {

    private ActivityUtil() {
    }

    public static void showCallDialog(Activity activity, String phone) {
        // phone is appended to tel: unchanged, so "123" becomes tel:123.
        showCallDialogForUri(activity, Uri.parse("tel:" + phone));
    }

    /** 确认后直接拨打 uri (tel:) 中的号码 */
    public static void showCallDialogForUri(Activity activity, Uri uri) {
        // getSchemeSpecificPart shows the number without the tel: prefix. ACTION_CALL dials
        // straight away instead of opening the dialer.
        new AlertDialog.Builder(activity)
                .setMessage("拨打 " + uri.getSchemeSpecificPart() + " ?")
                .setPositiveButton("呼叫", (dialog, which) -> activity.startActivity(new Intent(Intent.ACTION_CALL, uri)))
                .setNegativeButton("取消", null)
                .show();
    }

    public static void setStatusBarColor2(Activity activity, int color) {
        Window window = activity.getWindow();
        // Translucent status has to be cleared and system-bar backgrounds drawn; otherwise
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
