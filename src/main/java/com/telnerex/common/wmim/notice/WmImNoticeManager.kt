/*
 * Posts local system notifications for incoming IM messages, which open the matching conversation
 * when tapped. A single shared instance is created lazily on first getInstance through the Holder
 * object. Each call resolves the launch intent from WmImSDK, wraps it in a PendingIntent keyed by
 * target, and posts under an id taken from a persisted counter.
 */
package com.telnerex.common.wmim.notice

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context.NOTIFICATION_SERVICE
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.ixsavan.wemay.lib.wmim_sdk.type.MessageTypes
import com.telnerex.common.R
import com.telnerex.common.base.BaseApplication
import com.telnerex.common.utils.SharedPrefsUtils
import com.telnerex.common.wmim.WmImSDK
import kotlin.math.abs

class WmImNoticeManager private constructor() {

    private val systemNotificationManager: NotificationManager

    /**
     * The init block runs before app is initialized, following declaration order.
     */
    init {
        systemNotificationManager = BaseApplication.getInstance()
                .getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    private val app = BaseApplication.getInstance()

    private object Holder {
        var instance = WmImNoticeManager()
    }

    companion object {
        fun getInstance() = Holder.instance
    }

    /**
     * @param title 标题
     * @param content 消息内容
     * 发送本地消息
     */
    fun sendLocalNotice(title: String, content: String, targetId: String, @MessageTypes.MessageTypeAnnotation targetType: Int) {
        // Messages with empty content produce no notification.
        if (content.isEmpty()) return
        val context = BaseApplication.getInstance()
        val intent = WmImSDK.instance.getStartIntent(targetId, targetType)
        intent?.apply {
            addFlags(flags or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        }
        // The request code hashes the concatenated target, for example "abc" and 1 become "abc1".
        // The same conversation therefore reuses one PendingIntent, whose extras
        // FLAG_UPDATE_CURRENT replaces.
        val  pendingIntent = PendingIntent.getActivity(context, (targetId + targetType).hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // On Android 8 and later, this channel id must already be registered for the notification
        // to appear.
        val builder = NotificationCompat.Builder(context, "notification_im_id")
                .setSmallIcon(R.mipmap.ic_default_icon)
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)

        // The counter is read and incremented on every call. For example, a stored 5 gives id 6,
        // and 6 is saved. Each notification therefore gets a new id and does not replace earlier
        // ones.
        val notificationBusinessId = (SharedPrefsUtils.getPref(context, "notification_business_id", 0) as Int) + 1
        // 重置notificationBusinessId解决int值大小无限制的问题
        SharedPrefsUtils.putPref(context, "notification_business_id", abs(notificationBusinessId))
        systemNotificationManager.notify(notificationBusinessId, builder.build())
    }
}
