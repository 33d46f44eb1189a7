/*
 * Runtime class annotation read by ToolBarViewInstaller: a non-empty title creates a title config,
 * and bottomLineVisible picks VISIBLE or GONE for the line.
 */
package com.renvitec.frame.toolbar;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 页面 ToolBar 配置注解；没有此注解的页面不创建 ToolBar
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ToolbarConfig {
    String title() default "";

    /** 返回键走页面的 onBackPressed（可由页面自定义），否则直接 finish */
    boolean customBackPop() default false;

    boolean bottomLineVisible() default false;
}
