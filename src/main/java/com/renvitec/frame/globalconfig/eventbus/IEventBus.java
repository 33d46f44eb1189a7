package com.renvitec.frame.globalconfig.eventbus;

import org.jetbrains.annotations.NotNull;

/**
 * 全局 EventBus 注册器，由应用通过 Configurator.withEventBus 提供
 */
public interface IEventBus {

    void register(@NotNull Object object);

    void unRegister(@NotNull Object object);
}
