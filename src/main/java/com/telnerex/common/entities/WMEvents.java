/*
 * Event classes posted on the app's event bus. The two with payloads are built by static obtain
 * methods that create and fill a new instance on each call. The empty classes carry no data, so
 * subscribers tell them apart by type alone.
 */
package com.telnerex.common.entities;

/**
 * 应用内事件（EventBus）
 */
public class WMEvents {

    /**
     * 登录成功
     */
    public static class UserLoginSuccess {
    }

    /**
     * IM 连接状态
     */
    public static class TimConnectStatus {
        public String status;
        public String message;

        /**
         * Builds a fresh object every time; no instance is pooled or reused.
         */
        public static TimConnectStatus obtain(String status, String message) {
            TimConnectStatus event = new TimConnectStatus();
            event.status = status;
            event.message = message;
            return event;
        }
    }

    /**
     * 会话信息变化，刷新消息列表
     */
    public static class RefreshMessageFragment {
        /**
         * Untyped payload; subscribers check its runtime type before use.
         */
        public Object info;

        public static RefreshMessageFragment obtain(Object info) {
            RefreshMessageFragment event = new RefreshMessageFragment();
            event.info = info;
            return event;
        }
    }

    /**
     * 收到指令消息
     */
    public static class CommandMessageEvent {
        /**
         * This class has no obtain method; the sender fills the public fields directly.
         */
        public String sendUserId;
        public String targetId;
    }

    /**
     * 脱敏状态变化
     */
    public static class TuoMinChufa {
    }
}
