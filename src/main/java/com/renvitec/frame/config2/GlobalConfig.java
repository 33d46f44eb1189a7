/*
 * Keeps one process-wide application Context and reads and removes settings held in the shared
 * Configurator store. init stores the context and returns the Configurator so that setup calls can
 * continue on it. getEventBusRegister and getHandler fetch fixed keys through getConfiguration and
 * check the type of what comes back. The context field is static and is set only by init, so init
 * has to run before getApplicationContext is used.
 */
package com.renvitec.frame.config2;

import android.content.Context;
import android.os.Handler;

import com.renvitec.frame.globalconfig.eventbus.IEventBus;
import com.renvitec.frame.globalconfig.key.CacheKey;

public final class GlobalConfig {
    
    /**
     * 实例 不可为空
     */
    @org.jetbrains.annotations.NotNull()
    public static final com.renvitec.frame.config2.GlobalConfig INSTANCE = new GlobalConfig();
    /**
     * Static, so every caller shares it, and each call to init replaces the value held here.
     */
    private static android.content.Context application;
    
    /**
     * 获取全局 app applicationContext
     */
    @org.jetbrains.annotations.NotNull()
    public final android.content.Context getApplicationContext() {
        return application;
    }
    
    /**
     * 获取配置
     * @param key Object
     * @return T
     */
    @org.jetbrains.annotations.Nullable()
    public final <T extends java.lang.Object>T getConfiguration(@org.jetbrains.annotations.NotNull()
    java.lang.Object key) {
        // The result type T is inferred at the call site, so the getters below read into Object
        // and check the type themselves.
        return Configurator.INSTANCE.getConfiguration(key);
    }
    
    /**
     * 获取 EventBus 注册器
     */
    @org.jetbrains.annotations.Nullable()
    public final com.renvitec.frame.globalconfig.eventbus.IEventBus getEventBusRegister() {
        Object eventBus = getConfiguration(CacheKey.EVENT_BUS);
        // instanceof is false for null, so a missing key and a value of another type both give
        // null.
        return eventBus instanceof IEventBus ? (IEventBus) eventBus : null;
    }
    
    /**
     * 获取 Handler
     */
    @org.jetbrains.annotations.Nullable()
    public final android.os.Handler getHandler() {
        Object handler = getConfiguration(CacheKey.HANDLER);
        return handler instanceof Handler ? (Handler) handler : null;
    }
    
    /**
     * 初始化全局的应用程序上下文
     * @param context Context
     */
    @org.jetbrains.annotations.NotNull()
    public final com.renvitec.frame.config2.Configurator init(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        application = context;
        // Returns the Configurator singleton so that configuration can be chained straight after
        // setting the context.
        return Configurator.INSTANCE;
    }
    
    /**
     * 移除配置
     * @param any 配置键
     */
    public final void removeConfigs(@org.jetbrains.annotations.NotNull()
    java.lang.Object... any) {
        // Keys are removed one by one; an empty argument list removes nothing.
        for (Object key : any) {
            Configurator.INSTANCE.getConfigs().remove(key);
        }
    }
    
    /**
     * Private, so INSTANCE is the only instance.
     */
    private GlobalConfig() {
        super();
    }
}
