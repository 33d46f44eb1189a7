/*
 * Toolbar title settings: text, color, size, visibility and click handler, all changeable. Color
 * and size are boxed so that null means unset rather than 0; visibility starts VISIBLE.
 * ToolBarViewInstaller creates one only for a non-empty annotation title and sets just its text.
 */
package com.renvitec.frame.toolbar;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 * ToolBar 标题的配置
 */
public final class ToolBarTitleConfig {
    @Nullable
    private String text;
    @Nullable
    private Integer textColor;
    /** 单位 sp */
    @Nullable
    private Float textSize;
    private int visibility = View.VISIBLE;
    /**
     * Java callers must return Unit.INSTANCE from this Kotlin callback.
     */
    @Nullable
    private Function1<View, Unit> onClick;

    public @Nullable String getText() { return text; }
    public void setText(@Nullable String text) { this.text = text; }

    public @Nullable Integer getTextColor() { return textColor; }
    public void setTextColor(@Nullable Integer textColor) { this.textColor = textColor; }

    public @Nullable Float getTextSize() { return textSize; }
    public void setTextSize(@Nullable Float textSize) { this.textSize = textSize; }

    public int getVisibility() { return visibility; }
    public void setVisibility(int visibility) { this.visibility = visibility; }

    public @Nullable Function1<View, Unit> getOnClick() { return onClick; }
    public void setOnClick(@Nullable Function1<View, Unit> onClick) { this.onClick = onClick; }
}
