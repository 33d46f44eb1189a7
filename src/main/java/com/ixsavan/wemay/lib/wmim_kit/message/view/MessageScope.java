/*
 * Names where a message update comes from and keeps one shared parameter map that BaseMessage
 * fills during lifecycle refreshes. fromValue maps a stored string back to a scope.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.view;

import android.util.ArrayMap;

import java.util.Map;

/**
 * 消息所作用的范围
 */
public enum MessageScope {
    /**
     * 通用消息范围
     */
    NORMAL("normal"),
    /**
     * 消息生命周期范围
     */
    LIFECYCLE("lifecycle");

    public static final String WHERE_KEY = "Where";
    public static final boolean DEBUG = false;
    /**
     * 消息预留参数
     */
    public static final Map<String, Object> params = new ArrayMap<>();

    MessageScope(String v) {
        this.value = v;
    }

    /**
     * 获取消息范围
     *
     * @param value key对应的值，与value比较，获得其枚举类型
     * @return 枚举类型
     */
    public static MessageScope fromValue(String value) {
        // Any string that matches no scope, null included, falls back to NORMAL; for example
        // "lifecycle" gives LIFECYCLE.
        for (MessageScope scope : values()) {
            if (scope.value.equals(value)) {
                return scope;
            }
        }
        return NORMAL;
    }

    private final String value;

    /**
     * 获取key值
     * @return key值
     */
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
