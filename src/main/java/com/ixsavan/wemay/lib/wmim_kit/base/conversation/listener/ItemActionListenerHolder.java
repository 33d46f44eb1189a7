/*
 * Enum singleton that holds one item action listener for the current chat screen; setting a
 * listener replaces the previous one, and null is accepted.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.conversation.listener;

/**
 * 当前聊天页面的消息项回调
 */
public enum ItemActionListenerHolder {
    INSTANCE;

    private ItemActionListener listener;

    public ItemActionListener getListener() {
        return listener;
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }
}
