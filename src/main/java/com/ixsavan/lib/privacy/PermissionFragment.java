/*
 * A headless fragment, kept under a fixed tag on the host activity, runs runtime permission
 * requests and startActivityForResult calls and hands each outcome to a stored callback.
 * requestPermissionsWithHints stores the callback and info, schedules this Runnable 200 ms later
 * to show an explanation dialog, and starts the request. onRequestPermissionsResult cancels that
 * post, closes any shown hint and reports whether everything was granted. Only one permission
 * callback and one activity callback are held at a time, and a new call overwrites the stored one.
 */
package com.ixsavan.lib.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class PermissionFragment extends Fragment implements Runnable {
    /**
     * Each result method checks its own request code and ignores results for any other code.
     */
    private static final int REQUEST_CODE_PERMISSION = 0xAB;
    private static final int REQUEST_CODE_ACTIVITY_FOR_RESULT = 0xB3;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private PermissionResultCallback pendingPermissionCallback;
    private ActivityResultCallback<ActivityResult> pendingResultCallback;
    private Dialog hintDialog;
    private boolean hasPendingHints;
    private PermissionInfo pendingInfo;

    public static PermissionFragment getOrCreate(FragmentActivity activity) {
        // For a missing or closing activity the returned fragment is never added to a manager, so
        // it has no host.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return new PermissionFragment();
        }

        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag("wm_privacy_fg");
        if (fragment == null) {
            fragment = new PermissionFragment();
            // commitNowAllowingStateLoss adds it synchronously, so the fragment is attached when
            // this returns. The tag lookup makes repeat calls reuse the same instance.
            manager.beginTransaction().add(fragment, "wm_privacy_fg").commitNowAllowingStateLoss();
        }
        return (PermissionFragment) fragment;
    }

    private void dismissHintDialog() {
        // The field is cleared before dismissing, so run and the result handler can both call this
        // without dismissing the same dialog twice.
        Dialog dialog = hintDialog;
        hintDialog = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode != REQUEST_CODE_ACTIVITY_FOR_RESULT) {
            return;
        }

        ActivityResultCallback<ActivityResult> callback = pendingResultCallback;
        // The callback is cleared before it is invoked, so it fires once per launch.
        pendingResultCallback = null;

        if (callback != null) {
            callback.onActivityResult(new ActivityResult(resultCode, data));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the stored callbacks across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode != REQUEST_CODE_PERMISSION) {
            return;
        }

        hasPendingHints = false;
        pendingInfo = null;
        // Removing the delayed post here means an answer that arrives within 200 ms never shows
        // the hint dialog.
        handler.removeCallbacksAndMessages(null);
        dismissHintDialog();

        // An empty result array counts as not granted. Otherwise a single denial, as in [GRANTED,
        // DENIED], makes the result false.
        boolean grantAll = grantResults.length > 0;
        for (int code : grantResults) {
            if (code != PackageManager.PERMISSION_GRANTED) {
                grantAll = false;
                break;
            }
        }

        PermissionResultCallback callback = pendingPermissionCallback;
        pendingPermissionCallback = null;
        if (callback != null) {
            callback.onResult(grantAll);
        }
    }

    @Override
    public void run() {
        dismissHintDialog();
        // Both flags are cleared once a result arrives or a hint is shown, so a late run exits
        // here.
        if (!hasPendingHints || pendingInfo == null) {
            return;
        }

        Activity activity = getActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        FrameLayout container = new FrameLayout(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_permission_hints, container, false);

        ImageView iconView = contentView.findViewById(R.id.permission_hits_icon);
        iconView.setImageResource(pendingInfo.iconRes);

        TextView tv_title = contentView.findViewById(R.id.permission_hits_title);
        tv_title.setText(String.format("%s使用说明", pendingInfo.typeName));

        TextView tv_content = contentView.findViewById(R.id.permission_hits_content);
        tv_content.setText(pendingInfo.content);

        container.addView(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The dialog sits at the top centre and the user cannot dismiss it, so it stays until the
        // permission result closes it.
        Dialog dialog = new AlertDialog.Builder(activity)
                .setView(container)
                .show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        hintDialog = dialog;
        hasPendingHints = false;
        pendingInfo = null;
    }

    void requestPermissionsWithHints(PermissionInfo info, PermissionResultCallback callback) {
        pendingPermissionCallback = callback;
        pendingInfo = info;
        // The hint dialog only shows if the request is still pending after a short delay
        if (!TextUtils.isEmpty(info.content)) {
            hasPendingHints = true;
            handler.postDelayed(this, 200L);
        }
        requestPermissions(info.permissions, REQUEST_CODE_PERMISSION);
    }

    public void launchIntentForResult(Intent intent, ActivityResultCallback<ActivityResult> callback) {
        Activity activity = getActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        // The callback is stored only after the activity check, so a launch on a closing activity
        // is dropped and no callback ever fires.
        pendingResultCallback = callback;
        startActivityForResult(intent, REQUEST_CODE_ACTIVITY_FOR_RESULT);
    }
}
