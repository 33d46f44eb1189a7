/*
 * Keys for the global configuration entries: ready flag, handler, event bus and loading dialog.
 */
package com.renvitec.frame.globalconfig.key;

/**
 * 全局配置的键
 */
public enum CacheKey {
    CONFIG_READY,
    HANDLER,
    EVENT_BUS,
    LOADING_DIALOG
}
