/*
 * Mutable per-page settings whose plain accessors store and return values without checks or
 * conversion. Fields begin at fixed defaults, so anything never set reads back as that default: an
 * empty umengName, status bar mode NONE, screenshots enabled, -1 as the LCE container id, and
 * false, 0 or null for the rest.
 */
package com.renvitec.frame.config;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Activity/Fragment 的配置项，由注解解析得到
 */
public final class ConfigBean {
    private @NotNull String umengName = "";
    private boolean checkNetworkChange;
    private boolean registerEventBus;
    /**
     * -1 equals View.NO_ID, the platform value for a view without an id, so an unset value cannot
     * match a real view id.
     */
    private int lceContainerRootViewId = -1;
    private @NotNull EnumStatusBarMode statusBarMode = EnumStatusBarMode.NONE;
    private boolean customStatusBarEnable;
    private int customStatusBarBackgroundColor;
    private boolean lazyLoad;
    private boolean contentVisibleWhenFirstIn;
    private boolean alwaysLoadFirstDataInLazyLoadWhenVisible;
    /**
     * The only boolean here that starts true, so screenshots stay enabled unless
     * setEnableScreenShot(false) is called.
     */
    private boolean enableScreenShot = true;
    private boolean alwaysLoadFirstDataWhenVisible;
    /**
     * StatusBarUtils.initStatusBar treats 0 as no change, so fully transparent black (ARGB
     * 0x00000000) cannot be applied through that call.
     */
    private int statusBarColor;
    private boolean refreshOnResume;
    /**
     * Typed as Kotlin's Function1 so a (View) -> Unit lambda can be stored directly;
     * View.applyConfig does nothing when it is null.
     */
    private @Nullable Function1<View, Unit> contentConfig;

    public @NotNull String getUmengName() { return umengName; }
    public void setUmengName(@NotNull String umengName) { this.umengName = umengName; }

    public boolean isCheckNetworkChange() { return checkNetworkChange; }
    public void setCheckNetworkChange(boolean checkNetworkChange) { this.checkNetworkChange = checkNetworkChange; }

    public boolean isRegisterEventBus() { return registerEventBus; }
    public void setRegisterEventBus(boolean registerEventBus) { this.registerEventBus = registerEventBus; }

    public int getLceContainerRootViewId() { return lceContainerRootViewId; }
    public void setLceContainerRootViewId(int lceContainerRootViewId) { this.lceContainerRootViewId = lceContainerRootViewId; }

    public @NotNull EnumStatusBarMode getStatusBarMode() { return statusBarMode; }
    public void setStatusBarMode(@NotNull EnumStatusBarMode statusBarMode) { this.statusBarMode = statusBarMode; }

    public void setCustomStatusBarEnable(boolean customStatusBarEnable) { this.customStatusBarEnable = customStatusBarEnable; }

    public void setCustomStatusBarBackgroundColor(int color) { this.customStatusBarBackgroundColor = color; }

    public boolean isLazyLoad() { return lazyLoad; }
    public void setLazyLoad(boolean lazyLoad) { this.lazyLoad = lazyLoad; }

    public void setContentVisibleWhenFirstIn(boolean visible) { this.contentVisibleWhenFirstIn = visible; }

    public void setAlwaysLoadFirstDataInLazyLoadWhenVisible(boolean value) { this.alwaysLoadFirstDataInLazyLoadWhenVisible = value; }

    public boolean isEnableScreenShot() { return enableScreenShot; }
    public void setEnableScreenShot(boolean enableScreenShot) { this.enableScreenShot = enableScreenShot; }

    public void setAlwaysLoadFirstDataWhenVisible(boolean value) { this.alwaysLoadFirstDataWhenVisible = value; }

    /** 状态栏颜色，0 为不设置 */
    public int getStatusBarColor() { return statusBarColor; }
    public void setStatusBarColor(int statusBarColor) { this.statusBarColor = statusBarColor; }

    /** 内容视图创建后对其执行的配置 */
    public @Nullable Function1<View, Unit> getContentConfig() { return contentConfig; }
    public void setContentConfig(@Nullable Function1<View, Unit> contentConfig) { this.contentConfig = contentConfig; }

    /** 再次可见时重新加载第一页数据 */
    public boolean isRefreshOnResume() { return refreshOnResume; }
}
