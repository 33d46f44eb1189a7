/*
 * Builds the default toolbar inside a page's AppBarLayout from one ToolBarConfig and keeps the
 * resulting ConstraintLayout for later use. Callers fill the config through getMToolBarConfig and
 * then call init with the page's root view. init inflates the toolbar layout and runs the private
 * builders in a fixed order: background and icon, title, left then second left, right then second
 * right, and finally the bottom line. Each second item receives the view built just before it, and
 * all four item builders are told whether a line config exists. The stored container is what
 * ToolBarConfigHelperProxy reads to add further views.
 */
package com.renvitec.frame.toolbar.manager;

import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.renvitec.frame.R;
import com.renvitec.frame.extensions.ViewClickKt;
import com.renvitec.frame.toolbar.ToolBarConfig;
import com.renvitec.frame.toolbar.ToolBarItemConfig;
import com.renvitec.frame.toolbar.ToolBarLineConfig;
import com.renvitec.frame.toolbar.ToolBarTitleConfig;
import com.renvitec.frame.toolbar.type.ToolBarContainerType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ToolBarManager {
    /**
     * Created with the manager and never replaced, so any settings made through getMToolBarConfig
     * before init are the ones that init reads.
     */
    @NotNull
    private final ToolBarConfig mToolBarConfig = new ToolBarConfig();
    /**
     * Null until init inflates the layout or setMToolBarContainer is called; it stays null for
     * container type NONE unless a container is set by hand.
     */
    @Nullable
    private ConstraintLayout mToolBarContainer;

    private final void initBottomLine() {
        ToolBarLineConfig toolBarLineConfig;
        // Without a line config no line view is added at all. With one, the line is built and then
        // given the configured visibility, so a hidden line still exists in the layout.
        if ((toolBarLineConfig = mToolBarConfig.getLineConfig()) != null) {
            ToolBarViewBuilder toolBarViewBuilder = ToolBarViewBuilder.INSTANCE;
            ConstraintLayout mToolBarContainer = ToolBarManager.this.getMToolBarContainer();
            // init assigns the container just before these builders run, so this check throws only
            // if the inflated layout has no tool_bar_container view.
            Intrinsics.checkNotNull(mToolBarContainer);
            View buildBottomLine = toolBarViewBuilder.buildBottomLine(mToolBarContainer, toolBarLineConfig);
            buildBottomLine.setVisibility(toolBarLineConfig.getVisibility());
        }
    }

    /**
     * leftView is the result of initLeftView and is null when no left config exists; it is passed
     * to buildLeft2View as is. Returns null when no left2 config is set.
     */
    private final View initLeft2View(View leftView) {
        ToolBarItemConfig toolBarItemConfig;
        if ((toolBarItemConfig = mToolBarConfig.getLeft2Config()) == null) {
            return null;
        }
        // to build a shape of left2View
        ToolBarViewBuilder toolBarViewBuilder = ToolBarViewBuilder.INSTANCE;
        ConstraintLayout mToolBarContainer = ToolBarManager.this.getMToolBarContainer();
        Intrinsics.checkNotNull(mToolBarContainer);
        // The last argument tells the builder whether initBottomLine will add a bottom line
        // afterwards.
        View buildLeft2View = toolBarViewBuilder.buildLeft2View(mToolBarContainer, leftView, toolBarItemConfig, ToolBarManager.this.getMToolBarConfig().getLineConfig() != null);
        toolBarViewBuilder.applyItemConfig(buildLeft2View, toolBarItemConfig);
        return buildLeft2View;
    }

    /**
     * Returns the built left view, or null without a left config, so that init can hand it to
     * initLeft2View.
     */
    private final View initLeftView() {
        ToolBarItemConfig toolBarItemConfig;
        if ((toolBarItemConfig = mToolBarConfig.getLeftConfig()) == null) {
            return null;
        }
        // to build a shape of leftView
        ToolBarViewBuilder toolBarViewBuilder = ToolBarViewBuilder.INSTANCE;
        ConstraintLayout mToolBarContainer = ToolBarManager.this.getMToolBarContainer();
        Intrinsics.checkNotNull(mToolBarContainer);
        View buildLeftView = toolBarViewBuilder.buildLeftView(mToolBarContainer, toolBarItemConfig, ToolBarManager.this.getMToolBarConfig().getLineConfig() != null);
        toolBarViewBuilder.applyItemConfig(buildLeftView, toolBarItemConfig);
        return buildLeftView;
    }

    /**
     * rightView comes from initRightView and is null without a right config. Returns null when no
     * right2 config is set.
     */
    private final View initRight2View(View rightView) {
        ToolBarItemConfig toolBarItemConfig;
        if ((toolBarItemConfig = mToolBarConfig.getRight2Config()) == null) {
            return null;
        }
        // to build a shape of right2View
        ToolBarViewBuilder toolBarViewBuilder = ToolBarViewBuilder.INSTANCE;
        ConstraintLayout mToolBarContainer = ToolBarManager.this.getMToolBarContainer();
        Intrinsics.checkNotNull(mToolBarContainer);
        View buildRight2View = toolBarViewBuilder.buildRight2View(mToolBarContainer, rightView, toolBarItemConfig, ToolBarManager.this.getMToolBarConfig().getLineConfig() != null);
        toolBarViewBuilder.applyItemConfig(buildRight2View, toolBarItemConfig);
        return buildRight2View;
    }

    /**
     * Returns the built right view, or null without a right config, for initRight2View.
     */
    private final View initRightView() {
        ToolBarItemConfig toolBarItemConfig;
        if ((toolBarItemConfig = mToolBarConfig.getRightConfig()) == null) {
            return null;
        }
        // to build a shape of rightView
        ToolBarViewBuilder toolBarViewBuilder = ToolBarViewBuilder.INSTANCE;
        ConstraintLayout mToolBarContainer = ToolBarManager.this.getMToolBarContainer();
        Intrinsics.checkNotNull(mToolBarContainer);
        View buildRightView = toolBarViewBuilder.buildRightView(mToolBarContainer, toolBarItemConfig, ToolBarManager.this.getMToolBarConfig().getLineConfig() != null);
        toolBarViewBuilder.applyItemConfig(buildRightView, toolBarItemConfig);
        return buildRightView;
    }

    private final void initTitleView() {
        ToolBarTitleConfig toolBarTitleConfig;
        if ((toolBarTitleConfig = mToolBarConfig.getTitleConfig()) != null) {
            ConstraintLayout mToolBarContainer = ToolBarManager.this.getMToolBarContainer();
            Intrinsics.checkNotNull(mToolBarContainer);
            // The title view comes from the inflated layout rather than from a builder, so only
            // the configured fields below change it; a null text, colour or size keeps the
            // layout's own value.
            AppCompatTextView titleView = (AppCompatTextView) mToolBarContainer.findViewById(R.id.tv_tool_bar_title);
            String text = toolBarTitleConfig.getText();
            if (text != null) {
                titleView.setText(text);
            }
            if (toolBarTitleConfig.getOnClick() != null) {
                Intrinsics.checkNotNullExpressionValue(titleView, "titleView");
                // The listener reads getOnClick again at click time, so whatever handler the
                // config holds when the title is clicked is the one that runs, and it receives the
                // title view.
                ViewClickKt.onClick(titleView, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(@Nullable View it) {
                        Function1<View, Unit> onClick = toolBarTitleConfig.getOnClick();
                        Intrinsics.checkNotNull(onClick);
                        Intrinsics.checkNotNullExpressionValue(titleView, "titleView");
                        onClick.invoke(titleView);
                        return Unit.INSTANCE;
                    }
                });
            }
            Number textColor = toolBarTitleConfig.getTextColor();
            if (textColor != null) {
                titleView.setTextColor(textColor.intValue());
            }
            Number textSize = toolBarTitleConfig.getTextSize();
            if (textSize != null) {
                // The size is taken in sp, so a configured 18 means 18 sp and scales with the
                // user's font setting.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.floatValue());
            }
            if (titleView != null) {
                titleView.setVisibility(toolBarTitleConfig.getVisibility());
            }
        }
    }

    private final void initToolBar() {
        ToolBarConfig toolBarConfig = mToolBarConfig;
        Number backgroundColor = toolBarConfig.getBackgroundColor();
        // The background colour is applied only when configured; otherwise the layout's own
        // background stays.
        if (backgroundColor != null) {
            int intValue = backgroundColor.intValue();
            ConstraintLayout mToolBarContainer = ToolBarManager.this.getMToolBarContainer();
            Intrinsics.checkNotNull(mToolBarContainer);
            mToolBarContainer.setBackgroundColor(intValue);
        }
        Number iconResId = toolBarConfig.getIconResId();
        // When an icon resource id is set, buildIconView creates an image view in the container
        // and the resource is shown in it.
        if (iconResId != null) {
            int intValue2 = iconResId.intValue();
            // add a imageView on every mToolBar
            ToolBarViewBuilder toolBarViewBuilder = ToolBarViewBuilder.INSTANCE;
            ConstraintLayout mToolBarContainer2 = ToolBarManager.this.getMToolBarContainer();
            Intrinsics.checkNotNull(mToolBarContainer2);
            toolBarViewBuilder.buildIconView(mToolBarContainer2).setImageResource(intValue2);
        }
    }

    /**
     * Returns the live config object; changes made to it after init are not applied to views that
     * have already been built.
     */
    @NotNull
    public final ToolBarConfig getMToolBarConfig() {
        return mToolBarConfig;
    }

    @Nullable
    public final ConstraintLayout getMToolBarContainer() {
        return mToolBarContainer;
    }

    public final void init(@NotNull View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        // check if disable to create default mToolBar
        if (mToolBarConfig.getContainerType() == ToolBarContainerType.NONE) {
            return;
        }
        // A null containerId falls back to the default core_toolBar_container id, so a page needs
        // its own id only when it uses a different AppBarLayout.
        Integer containerId = mToolBarConfig.getContainerId();
        AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(containerId == null ? R.id.core_toolBar_container : containerId.intValue());

        // With a non-null parent, View.inflate attaches the layout and returns the parent, so the
        // lookup below searches the AppBarLayout for the inflated container.
        View toolBarView = View.inflate(rootView.getContext(), R.layout.frame_default_tool_bar, appBarLayout);
        mToolBarContainer = (ConstraintLayout) (toolBarView.findViewById(R.id.tool_bar_container));
        // Each of these steps reads mToolBarContainer, so it must be assigned before them.
        initToolBar();
        initTitleView();
        initLeft2View(initLeftView());
        initRight2View(initRightView());
        initBottomLine();
    }

    /**
     * Lets a caller supply its own container, which ToolBarConfigHelperProxy then uses; the init
     * builders are not rerun for it.
     */
    public final void setMToolBarContainer(@Nullable ConstraintLayout constraintLayout) {
        mToolBarContainer = constraintLayout;
    }
}
