/*
 * Runtime annotation for settings that only an Activity uses. An empty annotation allows
 * screenshots, leaves the other flags false and the color empty.
 */
package com.renvitec.frame.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 仅 Activity 使用的配置：截屏、状态栏颜色
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ConfigAnnotationJustByActivity {
    boolean enableScreenShot() default true;

    boolean alwaysLoadFirstDataWhenVisible() default false;

    /**
     * Nothing here stops statusBarWhite and statusBarBlack from both being true, or a color being
     * given as well.
     */
    boolean statusBarWhite() default false;

    boolean statusBarBlack() default false;

    /** 例如 "#FFFFFF" */
    String statusBarColor() default "";
}
