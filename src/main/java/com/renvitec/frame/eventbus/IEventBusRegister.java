/*
 * Adds or removes an object from event delivery, and also receives the ConfigBean so its settings
 * can decide whether to act.
 */
package com.renvitec.frame.eventbus;

import com.renvitec.frame.config.ConfigBean;

import org.jetbrains.annotations.NotNull;

/**
 * 按配置注册/反注册 EventBus
 */
public interface IEventBusRegister {

    void registerEventBus(@NotNull ConfigBean configBean, @NotNull Object obj);

    void unRegisterEventBus(@NotNull ConfigBean configBean, @NotNull Object obj);
}
