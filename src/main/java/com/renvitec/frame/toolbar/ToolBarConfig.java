package com.renvitec.frame.toolbar;

import org.jetbrains.annotations.Nullable;

/**
 * ToolBar 的配置，由 ToolbarConfig 注解解析得到，页面可在 initToolBarConfig 中修改
 */
public final class ToolBarConfig {
    @Nullable
    private String title;
    private boolean customBackPop;
    private boolean bottomLineVisible;

    public @Nullable String getTitle() { return title; }
    public void setTitle(@Nullable String title) { this.title = title; }

    public boolean isCustomBackPop() { return customBackPop; }
    public void setCustomBackPop(boolean customBackPop) { this.customBackPop = customBackPop; }

    public boolean isBottomLineVisible() { return bottomLineVisible; }
    public void setBottomLineVisible(boolean bottomLineVisible) { this.bottomLineVisible = bottomLineVisible; }
}
