/*
 * Reads configuration annotations from the runtime class of an activity or fragment into a single
 * ConfigBean, and applies the screenshot rule to activities. parseConfigAnnotation checks three
 * annotations in turn. Each one copies its fields only when it is present, so values that no
 * annotation sets keep whatever the bean already held. A helper resolves the status-bar color with
 * a fixed priority.
 */
package com.renvitec.frame.config;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.WindowManager;

import com.renvitec.frame.annotation.ActivityConfig;
import com.renvitec.frame.annotation.ConfigAnnotationJustByActivity;
import com.renvitec.frame.annotation.LazyLoadConfig;

import org.jetbrains.annotations.NotNull;

public final class ConfigManager implements IConfigManager {

    // 解析出来的Activity/Fragment 配置项
    @NotNull
    private ConfigBean mConfigBean = new ConfigBean();

    @Override
    @NotNull
    public ConfigBean getConfigBean() {
        return mConfigBean;
    }

    /**
     * Returns the same bean as getConfigBean.
     */
    @NotNull
    public final ConfigBean getMConfigBean() {
        return mConfigBean;
    }

    public final void setMConfigBean(@NotNull ConfigBean configBean) {
        mConfigBean = configBean;
    }

    @Override
    public void parseConfigAnnotation(@NotNull Object obj) {
        // activity/fragment的注解配置解析
        ActivityConfig activityConfig = obj.getClass().getAnnotation(ActivityConfig.class);
        if(activityConfig != null) {
            getMConfigBean().setUmengName(activityConfig.umengName());
            getMConfigBean().setCheckNetworkChange(activityConfig.checkNetworkChange());
            getMConfigBean().setRegisterEventBus(activityConfig.registerEventBus());
            getMConfigBean().setLceContainerRootViewId(activityConfig.lceContainerRootViewId());
            // The annotation stores the mode as an int, which StatusBarModeKt maps to the enum;
            // unknown values become NONE.
            getMConfigBean().setStatusBarMode(StatusBarModeKt.transformMode(activityConfig.statusBarMode()));
            getMConfigBean().setCustomStatusBarEnable(activityConfig.customStatusBarEnable());
            getMConfigBean().setCustomStatusBarBackgroundColor(activityConfig.customStatusBarBackgroundColor());
        }
        // 懒加载的注解解析
        LazyLoadConfig lazyLoadConfig = obj.getClass().getAnnotation(LazyLoadConfig.class);
        if(lazyLoadConfig != null) {
            getMConfigBean().setLazyLoad(lazyLoadConfig.isLazyLoad());
            getMConfigBean().setContentVisibleWhenFirstIn(lazyLoadConfig.isContentVisibleWhenFirstIn());
            getMConfigBean().setAlwaysLoadFirstDataInLazyLoadWhenVisible(lazyLoadConfig.alwaysLoadFirstDataInLazyLoadWhenVisible());
        }

        // 状态栏的注解解析
        ConfigAnnotationJustByActivity screenStatusConfig = obj.getClass().getAnnotation(ConfigAnnotationJustByActivity.class);
        if(screenStatusConfig != null) {
            getMConfigBean().setEnableScreenShot(screenStatusConfig.enableScreenShot());
            getMConfigBean().setAlwaysLoadFirstDataWhenVisible(screenStatusConfig.alwaysLoadFirstDataWhenVisible());
            parseStatusBarColor(screenStatusConfig);
        }
        //  截屏,录屏控制
        if(!mConfigBean.isEnableScreenShot()) {
            if(obj instanceof Activity) {
                // 禁止截屏和录屏操作
                Activity activity = (Activity) obj;
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
    }

    /**
     * @des 状态栏相关的注解解析
     */
    private void parseStatusBarColor(final ConfigAnnotationJustByActivity it) {
        // White takes priority over black, and both take priority over the color string.
        if(it.statusBarWhite()) {
            mConfigBean.setStatusBarColor(Color.WHITE);
        }
        else if(it.statusBarBlack()) {
            mConfigBean.setStatusBarColor(Color.BLACK);
        }
        else {
            // An empty string leaves any earlier color untouched.
            if(TextUtils.isEmpty(it.statusBarColor())) return;
            try {
                // For example, "#FF0000" gives 0xFFFF0000. A string that Color.parseColor rejects
                // stores 0, which is fully transparent.
                getMConfigBean().setStatusBarColor(Color.parseColor(it.statusBarColor()));
            } catch(Throwable t) {
                getMConfigBean().setStatusBarColor(0);
            }
        }
    }
}
