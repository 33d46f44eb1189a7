/*
 * One toolbar button: its type is fixed at construction, while text, icon, visibility and click
 * handler stay changeable. Visibility holds a View constant and starts VISIBLE; the others start
 * null.
 */
package com.renvitec.frame.toolbar;

import android.view.View;

import com.renvitec.frame.toolbar.type.ToolBarButtonType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ToolBar 左/右按钮的配置
 */
public final class ToolBarItemConfig {
    @NotNull
    private final ToolBarButtonType type;
    @Nullable
    private String text;
    @Nullable
    private Integer iconResId;
    private int visibility = View.VISIBLE;
    @Nullable
    private Function1<View, Unit> onClick;

    public ToolBarItemConfig(@NotNull ToolBarButtonType type) {
        this.type = type;
    }

    public @NotNull ToolBarButtonType getType() { return type; }

    public @Nullable String getText() { return text; }
    public void setText(@Nullable String text) { this.text = text; }

    public @Nullable Integer getIconResId() { return iconResId; }
    public void setIconResId(@Nullable Integer iconResId) { this.iconResId = iconResId; }

    public int getVisibility() { return visibility; }
    public void setVisibility(int visibility) { this.visibility = visibility; }

    public @Nullable Function1<View, Unit> getOnClick() { return onClick; }
    public void setOnClick(@Nullable Function1<View, Unit> onClick) { this.onClick = onClick; }
}
