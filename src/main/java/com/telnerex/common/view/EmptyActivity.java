/*
 * Shows a notice on top of the current screen that the IM account has signed in on another device.
 * start sends a flag extra. onCreate shows the dialog only for FLAG_IM_OTHER_CLIENT, and only when
 * no earlier notice is still live. The static shown field tracks the live notice, and onDestroy
 * releases it.
 */
package com.telnerex.common.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

/**
 * 透明的中转页：在当前页面之上弹出提示，如 IM 账号在其他设备登录（{@link #FLAG_IM_OTHER_CLIENT}）
 */
public class EmptyActivity extends Activity {
    public static final String EXTRA_FLAG = "flag";
    public static final String FLAG_IM_OTHER_CLIENT = "flag_im_other_client";
    static final String LOGIN_ACTIVITY = "com.telnerex.palmarmedicine.views.LoginActivity";
    /** the notice on screen (TUIKit and WMIM both report the same kick): one at a time */
    private static EmptyActivity shown;

    public static void start(Activity activity, String flag) {
        Intent intent = new Intent(activity, EmptyActivity.class);
        intent.putExtra(EXTRA_FLAG, flag);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String flag = getIntent().getStringExtra(EXTRA_FLAG);
        // A second kick report finishes here, before it touches shown, so the first notice keeps
        // its slot.
        if (!FLAG_IM_OTHER_CLIENT.equals(flag) || (shown != null && !shown.isFinishing())) {
            finish();
            return;
        }
        shown = this;
        new AlertDialog.Builder(this)
                .setTitle("下线通知")
                .setMessage("您的账号已在其他设备登录，如非本人操作，请尽快修改密码")
                .setCancelable(false)
                .setNegativeButton("知道了", (dialog, which) -> finish())
                .setPositiveButton("重新登录", (dialog, which) -> {
                    // NEW_TASK together with CLEAR_TASK drops the existing task, so pressing back
                    // cannot return to the signed-out screens.
                    Intent login = new Intent().setClassName(this, LOGIN_ACTIVITY)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(login);
                    finish();
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the holder of the slot clears it. A duplicate that finished early must not free the
        // live notice's slot.
        if (shown == this) {
            shown = null;
        }
    }
}
