/*
 * Registers and unregisters an object with the IEventBus kept in GlobalConfig, but only when the
 * ConfigBean's isRegisterEventBus is true. Both methods catch every Throwable from the lookup and
 * from the bus, so a failing bus never reaches the caller. Registration logs an error when no bus
 * is configured, while unregistration skips that case without logging.
 */
package com.renvitec.frame.eventbus;

import com.renvitec.frame.config2.GlobalConfig;
import com.renvitec.frame.globalconfig.eventbus.IEventBus;
import com.renvitec.frame.log.FrameLogger;

public final class EventBusRegisterProxy implements com.renvitec.frame.eventbus.IEventBusRegister {
    
    @java.lang.Override()
    public void registerEventBus(@org.jetbrains.annotations.NotNull()
    com.renvitec.frame.config.ConfigBean configBean, @org.jetbrains.annotations.NotNull()
    java.lang.Object obj) {
        if (configBean.isRegisterEventBus()) {
            try {
                GlobalConfig globalConfig = GlobalConfig.INSTANCE;
                // The bus is looked up again in the else branch and checked for null a second time
                // before use.
                if (globalConfig.getEventBusRegister() == null) {
                    FrameLogger.INSTANCE.error("\u8bf7\u6ce8\u518c EventBusRegister");
                } else {
                    IEventBus eventBus = globalConfig.getEventBusRegister();
                    if (eventBus != null) {
                        eventBus.register(obj);
                    }
                }
            } catch (Throwable ignored) {
                // 注册失败时忽略
            }
        }
    }
    
    @java.lang.Override()
    public void unRegisterEventBus(@org.jetbrains.annotations.NotNull()
    com.renvitec.frame.config.ConfigBean configBean, @org.jetbrains.annotations.NotNull()
    java.lang.Object obj) {
        // Uses the same flag as registerEventBus, so an object is only unregistered when it would
        // have been registered.
        if (configBean.isRegisterEventBus()) {
            try {
                IEventBus eventBus = GlobalConfig.INSTANCE.getEventBusRegister();
                if (eventBus != null) {
                    eventBus.unRegister(obj);
                }
            } catch (Throwable ignored) {
                // 反注册失败时忽略
            }
        }
    }
    
    public EventBusRegisterProxy() {
        super();
    }
}
