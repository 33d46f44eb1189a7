/*
 * Shows a reusable alert that names the permissions a feature needs and offers to open the app's
 * system settings page. The constructor builds a single dialog once. showPermissionTip sets its
 * message from the given permission names and shows it. Both buttons cancel the dialog, and the
 * positive one also launches the app-details settings screen. Cancelling keeps the dialog for
 * reuse, while dismiss releases it, after which showPermissionTip does nothing.
 */
package com.telnerex.palmarmedicine.utils;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.telnerex.common.utils.ContextUtils;

public class PermissionDialog {


    /**
     * Null only after dismiss(); every method that uses it checks for null first.
     */
    private AlertDialog dialog;

    /**
     * The positive button captures this context to start the settings activity; the lambdas' own
     * dialog parameters are ignored because cancelDialog acts on the field.
     */
    public PermissionDialog(Context context) {
        dialog = new AlertDialog.Builder(context)
                .setTitle("请点击『设置』重新授权")
                .setPositiveButton("设置", (dialog, which) -> {
                    onPositiveClick(context, dialog, which);
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    onNegativeClick(dialog, which);
                })
                .create();
    }

    private void cancelDialog() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    /***
     *
     * @param permissions 权限名数组
     * @return 返回提示消息
     */
    private String buildPermissionMessage(String... permissions) {
        // A name outside the five listed permissions adds nothing, so an empty array or one with
        // only unknown names yields a message with no permission list.
        StringBuilder builder = new StringBuilder();
        for (String permission : permissions) {
            switch (permission) {
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    builder.append(" 文件写入");
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    builder.append(" 文件读取");
                    break;
                case Manifest.permission.CAMERA:
                    builder.append(" 摄像头");
                    break;
                case Manifest.permission.READ_PHONE_STATE:
                    builder.append(" 手机状态");
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    builder.append(" 语音");
                    break;
            }
        }
        // Each label is prefixed by a space; trimming drops the leading space and the remaining
        // spaces become 、. For CAMERA then RECORD_AUDIO the builder holds " 摄像头 语音" and the
        // message lists 摄像头、语音.
        return "该功能需要使用" + builder.toString().trim().replace(" ", "、") + "等权限";
    }

    private void onPositiveClick(Context context, DialogInterface dialog, int which) {
        cancelDialog();
        // Targets this app's own details page in system settings, identified by a package: URI
        // built from the app package name.
        Uri packageURI = Uri.parse("package:" + ContextUtils.getAppPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        context.startActivity(intent);

    }

    private void onNegativeClick(DialogInterface dialog, int which) {
        cancelDialog();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Does nothing while the dialog is already visible, so a repeated request does not replace the
     * message on screen; otherwise the message is rebuilt on each show.
     */
    public void showPermissionTip(String... permissions) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.setMessage(buildPermissionMessage(permissions));
            dialog.show();
        }
    }
}
