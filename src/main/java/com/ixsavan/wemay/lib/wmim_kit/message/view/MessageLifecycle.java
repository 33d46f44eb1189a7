package com.ixsavan.wemay.lib.wmim_kit.message.view;

/**
 * 消息生命周期，与显示层交互
 */
public interface MessageLifecycle {
    /**
     * 注册生命周期，消息listener
     */
    void register();

    /**
     * 消息注销回调
     */
    void onDestroy();
}
