/*
 * Process-wide singleton, created when the class loads, that holds the default notification title,
 * description, small icon resource and the activity to open. init sets all four together and can
 * be called again to replace them.
 */
package com.telnerex.common.push;

/**
 * 推送通知配置：厂商通道通知的默认标题、描述、图标和点击打开的页面
 */
public class PushHelper {

    private static final PushHelper INSTANCE = new PushHelper();

    private String title;
    private String desc;
    private int smallIcon;
    private Class<?> targetActivity;

    public static PushHelper getInstance() {
        return INSTANCE;
    }

    public void init(String title, String desc, int smallIcon, Class<?> targetActivity) {
        this.title = title;
        this.desc = desc;
        this.smallIcon = smallIcon;
        this.targetActivity = targetActivity;
    }
}
