/*
 * Runtime annotation on a screen class that holds per-screen settings. Every member has a default,
 * so an empty annotation means no network-change check, no EventBus registration, LCE views over
 * the whole content area and no status bar handling.
 */
package com.renvitec.frame.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Activity/Fragment 的配置注解，由 ConfigManager 解析
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ActivityConfig {
    String umengName() default "";

    boolean checkNetworkChange() default false;

    boolean registerEventBus() default false;

    /** 放置 LCE 视图的布局 id，-1 为整个内容区 */
    int lceContainerRootViewId() default -1;

    /** 0：不处理，1：深色状态栏图标，2：浅色状态栏图标 */
    int statusBarMode() default 0;

    boolean customStatusBarEnable() default false;

    /**
     * As an Android ARGB color int, 0 is fully transparent.
     */
    int customStatusBarBackgroundColor() default 0;
}
