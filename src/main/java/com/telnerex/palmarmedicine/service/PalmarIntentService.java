/*
 * Push receiver that reports a new client id to the server for a logged-in user. It parses each
 * transparent message payload as JSON and posts it as a notification; a tap opens the target chat,
 * or the launch screen when no chat intent can be built.
 */
package com.telnerex.palmarmedicine.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.renvitec.tools.log.XLog;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.nets.CountRepository;
import com.telnerex.palmarmedicine.R;

import java.nio.charset.StandardCharsets;

/**
 * 个推消息接收服务：cid 绑定到登录用户；透传消息 {targetId, targetType, title, content} 以通知展示，点击打开对应会话
 */
public class PalmarIntentService extends GTIntentService {
    private static final String TAG = "GTIntentService";

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        XLog.d(TAG, "onReceiveClientId -> " + clientId);
        // Skips reporting when the id is empty or no user with a refresh token is logged in.
        if (!TextUtils.isEmpty(clientId) && BaseApplication.getCurrentUser() != null
                && !TextUtils.isEmpty(BaseApplication.getCurrentUser().getRefreshToken())) {
            CountRepository repository = new CountRepository();
            repository.updateUserAppCid(BaseApplication.getGroupId(), clientId);
            repository.saveUserPushInfo(clientId);
        }
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage message) {
        byte[] payload = message.getPayload();
        if (payload == null) {
            return;
        }
        JsonObject data;
        try {
            // Payloads that are not JSON, or not a JSON object, throw RuntimeExceptions here, and
            // the message is dropped.
            data = JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            XLog.w(TAG, "payload not json: " + e.getMessage());
            return;
        }
        String targetId = data.has("targetId") ? data.get("targetId").getAsString() : null;
        // Absent keys give a null id and type 0.
        int targetType = data.has("targetType") ? data.get("targetType").getAsInt() : 0;
        Intent intent = TextUtils.isEmpty(targetId) ? null : BaseApplication.getInstance().buildTargetIntent(targetId, targetType);
        // Falls back to the app's launch intent when there is no id or when buildTargetIntent
        // returns null.
        if (intent == null) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        // The id serves as both the notification id and the PendingIntent request code, so a
        // repeated message id replaces the earlier notification and, through FLAG_UPDATE_CURRENT,
        // its intent; without a message id the truncated clock value is used.
        int id = TextUtils.isEmpty(message.getMessageId()) ? (int) System.currentTimeMillis() : message.getMessageId().hashCode();
        // Android 12 and later require an explicit mutability flag here.
        PendingIntent tap = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // On Android 8 and later the notification_im_id channel must already exist, or the
        // notification is not shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "notification_im_id")
                .setSmallIcon(R.mipmap.ic_logo)
                .setContentTitle(data.has("title") ? data.get("title").getAsString() : context.getString(R.string.app_name))
                .setContentText(data.has("content") ? data.get("content").getAsString() : "")
                .setAutoCancel(true)
                .setContentIntent(tap);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, builder.build());
    }
}
