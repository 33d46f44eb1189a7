/*
 * Contract for turning an activity's or fragment's config annotations into a readable ConfigBean.
 */
package com.renvitec.frame.config;

import org.jetbrains.annotations.NotNull;

public interface IConfigManager {
    
    /**
     * 解析activity或fragment中的配置注解
     */
    void parseConfigAnnotation(@NotNull Object obj);

    /**
     * 获取activity/fragment的配置项
     */
    @NotNull
    ConfigBean getConfigBean();
}
