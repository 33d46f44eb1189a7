/*
 * Mutable toolbar description: background color, icon, title, two item slots per side, bottom
 * line, container type and container id. Every part except containerType may be null, meaning not
 * configured. ToolBarViewInstaller.parseToolBarAnnotation fills the container type, title and
 * line, and for Activities the left item; the rest keep whatever the page sets.
 */
package com.renvitec.frame.toolbar;

import com.renvitec.frame.toolbar.type.ToolBarContainerType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ToolBar 的配置，由 ToolbarConfig 注解解析得到，页面可在 initToolBarConfig 中修改
 */
public final class ToolBarConfig {
    /**
     * Boxed so that null can mean no color, distinct from 0, which is a valid color value.
     */
    @Nullable
    private Integer backgroundColor;
    /**
     * A boxed resource id, so null means no icon.
     */
    @Nullable
    private Integer iconResId;
    @Nullable
    private ToolBarTitleConfig titleConfig;
    /**
     * The slots are independent; when views are added, ToolBarViewInstaller anchors to the left2
     * view if one exists, otherwise to the left view, and the right side works the same way.
     */
    @Nullable
    private ToolBarItemConfig leftConfig;
    @Nullable
    private ToolBarItemConfig left2Config;
    @Nullable
    private ToolBarItemConfig rightConfig;
    @Nullable
    private ToolBarItemConfig right2Config;
    @Nullable
    private ToolBarLineConfig lineConfig;
    /** 默认不创建 ToolBar，页面有 ToolbarConfig 注解时为 DEFAULT */
    @NotNull
    private ToolBarContainerType containerType = ToolBarContainerType.NONE;
    /** 放 ToolBar 的容器 id，null 为根布局顶部的默认容器 */
    @Nullable
    private Integer containerId;

    public @Nullable Integer getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(@Nullable Integer backgroundColor) { this.backgroundColor = backgroundColor; }

    public @Nullable Integer getIconResId() { return iconResId; }
    public void setIconResId(@Nullable Integer iconResId) { this.iconResId = iconResId; }

    public @Nullable ToolBarTitleConfig getTitleConfig() { return titleConfig; }
    public void setTitleConfig(@Nullable ToolBarTitleConfig titleConfig) { this.titleConfig = titleConfig; }

    public @Nullable ToolBarItemConfig getLeftConfig() { return leftConfig; }
    public void setLeftConfig(@Nullable ToolBarItemConfig leftConfig) { this.leftConfig = leftConfig; }

    public @Nullable ToolBarItemConfig getLeft2Config() { return left2Config; }
    public void setLeft2Config(@Nullable ToolBarItemConfig left2Config) { this.left2Config = left2Config; }

    public @Nullable ToolBarItemConfig getRightConfig() { return rightConfig; }
    public void setRightConfig(@Nullable ToolBarItemConfig rightConfig) { this.rightConfig = rightConfig; }

    public @Nullable ToolBarItemConfig getRight2Config() { return right2Config; }
    public void setRight2Config(@Nullable ToolBarItemConfig right2Config) { this.right2Config = right2Config; }

    public @Nullable ToolBarLineConfig getLineConfig() { return lineConfig; }
    public void setLineConfig(@Nullable ToolBarLineConfig lineConfig) { this.lineConfig = lineConfig; }

    public @NotNull ToolBarContainerType getContainerType() { return containerType; }
    public void setContainerType(@NotNull ToolBarContainerType containerType) { this.containerType = containerType; }

    public @Nullable Integer getContainerId() { return containerId; }
    public void setContainerId(@Nullable Integer containerId) { this.containerId = containerId; }
}
