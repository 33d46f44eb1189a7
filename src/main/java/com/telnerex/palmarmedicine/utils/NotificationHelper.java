/*
 * Creates a notification builder for the app and, on Android 8.0 and later, first registers the
 * channel group and channel it belongs to. createNotification uses the app name as both the
 * group's display name and the channel id, then delegates to createNotificationWithChannel. That
 * method sets up the group and channel before returning a builder with icon, title, text and an
 * optional progress bar. The builder is not posted here; the caller builds and posts it.
 */
package com.telnerex.palmarmedicine.utils;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.telnerex.palmarmedicine.R;

import java.util.List;

/**
 * Description: 创建系统通知实例
 * <p>
 */
public class NotificationHelper {

    /**
     * Because the app_name string is also the channel id, every notification created through this
     * entry shares one channel.
     */
    public static NotificationCompat.Builder createNotification(Context mContext, int smallIcon, String title, String text, Boolean withProgress) {
        String groupId = mContext.getString(R.string.app_name);
        String channelId = groupId;
        return createNotificationWithChannel(mContext, groupId, channelId, smallIcon, title, text, withProgress);
    }

    public static NotificationCompat.Builder createNotificationWithChannel(Context mContext, String groupId, String channelId, int smallIcon, String title, String text, Boolean withProgress) {
        NotificationManager mNManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 判读版本是否在安卓8.0以上
            // empty stays true only if no existing group has the fixed id down_channel_01; the
            // loop keeps scanning after a match, which does not change the outcome.
            boolean empty = true;
            List<NotificationChannelGroup> notificationChannelGroups = mNManager.getNotificationChannelGroups();
            for (NotificationChannelGroup notificationChannelGroup : notificationChannelGroups) {
                if ("down_channel_01".equals(notificationChannelGroup.getId())) {
                    empty = false;
                }
            }
            if (empty) {
                // The groupId argument becomes the group's display name, not its id; the id is
                // always down_channel_01.
                mNManager.createNotificationChannelGroup(new NotificationChannelGroup("down_channel_01", groupId));
            }

            // The channel name is always app_name, whatever channelId is passed, and its
            // importance is LOW.
            NotificationChannel mChannel = new NotificationChannel(channelId, mContext.getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);//新建通知渠道
            mChannel.setDescription(channelId);//通知描述
            mChannel.setShowBadge(true);//是否显示通知标志
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            // Following Android's convention, the values alternate wait and vibrate durations in
            // milliseconds, starting with a wait.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mChannel.setGroup("down_channel_01");
            mNManager.createNotificationChannel(mChannel);
        }

        // Below Android 8.0 the builder still carries channelId, but no channel is created.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, channelId)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(text);

        // withProgress is a Boolean that is unboxed here, so the caller must not pass null; true
        // adds a determinate bar at 0 of 100.
        if (withProgress) {
            builder.setProgress(100, 0, false);
        }

        return builder;
    }
}
