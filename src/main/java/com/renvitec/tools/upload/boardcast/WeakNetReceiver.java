/*
 * Shows a long toast warning of a weak network when it receives the network-speed action with
 * isWeakNetSpeed set to true. The toast runs on the UI thread with the application context of the
 * context passed to the constructor. Other actions, a false or missing flag, or a null context
 * produce nothing.
 */
package com.renvitec.tools.upload.boardcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.blankj.utilcode.util.ThreadUtils;

/**
 * 弱网提示⚠️
 */
public class WeakNetReceiver extends BroadcastReceiver {

    private boolean isWeakNet = false;

    public Context ctx;

    public WeakNetReceiver(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if ("com.renvitec.honghu.network_speed_action".equals(intent.getAction())) {
            // Keeps the last reported flag; a missing extra reads as false.
            isWeakNet = intent.getBooleanExtra("isWeakNetSpeed", false);
            if (isWeakNet && (ctx != null)) {
                ThreadUtils.runOnUiThread(() -> Toast.makeText(ctx.getApplicationContext(), "当前网络较弱，可能上传失败，请检切换网络再试!", Toast.LENGTH_LONG).show());
            }
        }
    }
}
