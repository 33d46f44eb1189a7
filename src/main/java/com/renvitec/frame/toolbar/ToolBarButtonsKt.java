/*
 * Provides the two default toolbar item configs: one built with the ICON button type and one with
 * the TEXT type, each a new ToolBarItemConfig on every call.
 */
package com.renvitec.frame.toolbar;

import com.renvitec.frame.toolbar.type.ToolBarButtonType;

import org.jetbrains.annotations.NotNull;

/**
 * 默认样式的控件配置
 */
public final class ToolBarButtonsKt {
    @NotNull
    public static final ToolBarItemConfig getToolImageButton() {
        return new ToolBarItemConfig(ToolBarButtonType.ICON);
    }

    @NotNull
    public static final ToolBarItemConfig getToolTextView() {
        return new ToolBarItemConfig(ToolBarButtonType.TEXT);
    }
}
