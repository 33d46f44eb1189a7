package com.renvitec.frame.toolbar;

import com.renvitec.frame.toolbar.type.ToolBarButtonType;

import org.jetbrains.annotations.NotNull;

/**
 * 默认样式的控件配置
 */
public final class ToolBarButtonsKt {
    @NotNull
    public static final ToolBarItemConfig getToolImageButton() {
        return new ToolBarItemConfig(ToolBarButtonType.ICON, null, null, null, null, null, null, null, 0, false, null, null, null, null, 16382, null);
    }

    @NotNull
    public static final ToolBarItemConfig getToolTextView() {
        return new ToolBarItemConfig(ToolBarButtonType.TEXT, null, null, null, null, null, null, null, 0, false, null, null, null, null, 16382, null);
    }
}
