/*
 * Contract for a page toolbar: read the page annotation into a config, build the toolbar under a
 * root view, expose the config and child views, and insert extra views at fixed spots. Each add
 * method takes the view, whether it fills the free space, and a fixed width; the view getters may
 * return null.
 */
package com.renvitec.frame.toolbar.helper;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvitec.frame.toolbar.ToolBarConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 页面 ToolBar：创建、取控件、往 ToolBar 上添加控件（fixWidth 单位 px，<=0 为不固定）
 */
public interface IToolBar {

    void parseToolBarAnnotation(@NotNull Object object);

    void createToolBar(@NotNull View rootView);

    @NotNull ToolBarConfig getToolBarConfig();

    @Nullable View getLeftView();

    @Nullable View getLeft2View();

    @Nullable View getRightView();

    @Nullable View getRight2View();

    @Nullable TextView getTitleView();

    @Nullable View getBottomLine();

    @Nullable ConstraintLayout getToolBarContainer();

    void addLeft_InToolBar(@NotNull View viewAdd, boolean fillingSpace, int fixWidth);

    void addToLeft_RightOfLeftView_InToolBar(@NotNull View viewAdd, boolean fillingSpace, int fixWidth);

    void addBetweenLeftViewAndRightView_InToolBar(@NotNull View viewAdd, boolean fillingSpace, int fixWidth);

    void addMiddleCenter_InToolBar(@NotNull View viewAdd, boolean fillingSpace, int fixWidth);

    void addToRight_LeftOfRightView_InToolBar(@NotNull View viewAdd, boolean fillingSpace, int fixWidth);
}
