/*
 * Base widget provider that turns lifecycle callbacks into in-app local broadcasts: enabling,
 * updating, deleting and any received intent each send the matching AppWidgetActions action after
 * the framework's own handling has run. onEnabled calls initViews first, which only checks
 * layoutId and logs. Options changes, disabling and restores only call super and, for the last
 * two, log.
 */
package com.ixsavan.wemay.base.uikit.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixsavan.wemay.base.uikit.log.UiKitLog;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * 桌面小程序基类
 */
public class BaseAppwidgetProvider extends AppWidgetProvider {

    private static final String TAG = "BaseAppwidgetProvider";

    /**
     * Stays -1 unless other code assigns it; any negative value makes initViews log a notice
     * rather than fail.
     */
    protected int layoutId = -1;

    /**
     * Each call builds a fresh Intent holding only the action, so receivers cannot tell which
     * widget ids triggered it.
     */
    private void broadcastAction(Context context,String action) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action));
    }

    protected void initViews(Context context) {
        UiKitLog.info(TAG, "桌面小程序 initViews");
        if (layoutId < 0) {
            UiKitLog.verbose(TAG, "initLayoutId 未初始化");
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        UiKitLog.info(TAG, "桌面小程序开始删除:" + this);
        broadcastAction(context, AppWidgetActions.ACTION_DELETED);
        UiKitLog.info(TAG, "桌面小程序完成删除");
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        UiKitLog.info(TAG, "桌面小程序disable");
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        UiKitLog.info(TAG, "桌面小程序开始创建:" + this);
        initViews(context);
        broadcastAction(context, AppWidgetActions.ACTION_ENABLED);
        UiKitLog.info(TAG, "桌面小程序完成创建");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // AppWidgetProvider.onReceive dispatches to onUpdate, onDeleted, onEnabled and the like,
        // so an update intent first broadcasts ACTION_UPDATED from onUpdate and then
        // ACTION_RECEIVED here.
        super.onReceive(context, intent);
        UiKitLog.info(TAG, "桌面小程序开始收到通知:" + this);
        broadcastAction(context, AppWidgetActions.ACTION_RECEIVED);
        UiKitLog.info(TAG, "桌面小程序完成收到通知");
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] appWidgetIds) {
        super.onRestored(context, oldWidgetIds, appWidgetIds);
        UiKitLog.info(TAG, "桌面小程序restore");
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        UiKitLog.info(TAG, "桌面小程序开始更新:" + this);
        broadcastAction(context, AppWidgetActions.ACTION_UPDATED);
        UiKitLog.info(TAG, "桌面小程序完成更新");
    }
}
