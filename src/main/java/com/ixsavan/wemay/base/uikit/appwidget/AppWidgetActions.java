/*
 * Action strings that BaseAppwidgetProvider sends through LocalBroadcastManager, so only receivers
 * registered inside this app's process get them; each intent carries the action alone, with no
 * widget ids.
 */
package com.ixsavan.wemay.base.uikit.appwidget;

public interface AppWidgetActions {
    /**
     * 允许创建小程序
     */
    public static final String ACTION_ENABLED = "com.ixsavan.wemay.base.uikit.appwidget.enabled";
    /**
     * 删除小程序
     */
    public static final String ACTION_DELETED = "com.ixsavan.wemay.base.uikit.appwidget.deleted";
    /**
     * 小程序更新
     */
    public static final String ACTION_UPDATED = "com.ixsavan.wemay.base.uikit.appwidget.updated";
    /**
     * 系统通知
     */
    public static final String ACTION_RECEIVED = "com.ixsavan.wemay.base.uikit.appwidget.received";
}
