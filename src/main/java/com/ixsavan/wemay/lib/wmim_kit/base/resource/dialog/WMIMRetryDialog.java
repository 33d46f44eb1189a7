/*
 * Shows a retry confirmation on the topmost activity and runs the given action only if the
 * positive button is pressed.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.resource.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixsavan.wemay.lib.wmim_kit.R;

/**
 * 发送失败消息的重发确认框，显示在当前界面上，确认后执行重发
 */
public final class WMIMRetryDialog {
    private WMIMRetryDialog() {
    }

    public static void launch(Runnable retry) {
        Activity activity = ActivityUtils.getTopActivity();
        // When there is no top activity, or it is finishing, neither a dialog nor the retry
        // happens.
        if (activity == null || activity.isFinishing()) return;
        // The cancel button has a null listener, so it only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.wmim_retry_tip)
                .setNegativeButton(R.string.wmim_retry_cancel, null)
                .setPositiveButton(R.string.wmim_retry_ok, (dialog, which) -> retry.run())
                .show();
    }
}
