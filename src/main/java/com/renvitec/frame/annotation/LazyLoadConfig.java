/*
 * Class-level annotation kept at run time so reflection can read its three flags; lazy loading
 * defaults to on, the other two to off.
 */
package com.renvitec.frame.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Fragment 懒加载配置
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface LazyLoadConfig {
    boolean isLazyLoad() default true;

    boolean isContentVisibleWhenFirstIn() default false;

    boolean alwaysLoadFirstDataInLazyLoadWhenVisible() default false;
}
