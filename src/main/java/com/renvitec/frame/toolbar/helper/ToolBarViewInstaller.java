package com.renvitec.frame.toolbar.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.renvitec.frame.R;
import com.renvitec.frame.extensions.ViewClickKt;
import com.renvitec.frame.toolbar.ToolBarConfig;
import com.renvitec.frame.toolbar.ToolbarConfig;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 按 ToolbarConfig 注解在根布局的 ToolBar 容器中创建默认 ToolBar（返回键、标题、底部分割线）
 */
public final class ToolBarViewInstaller implements IToolBar {

    private final ToolBarConfig toolBarConfig = new ToolBarConfig();
    private boolean hasToolBar;
    private Object owner;
    @Nullable
    private ConstraintLayout container;

    @Override
    public void parseToolBarAnnotation(@NotNull Object object) {
        owner = object;
        ToolbarConfig config = object.getClass().getAnnotation(ToolbarConfig.class);
        if (config == null) return;
        hasToolBar = true;
        toolBarConfig.setTitle(config.title());
        toolBarConfig.setCustomBackPop(config.customBackPop());
        toolBarConfig.setBottomLineVisible(config.bottomLineVisible());
    }

    @Override
    public void createToolBar(@NotNull View rootView) {
        ViewGroup parent = rootView.findViewById(R.id.core_toolBar_container);
        if (!hasToolBar || parent == null) return;
        container = (ConstraintLayout) View.inflate(rootView.getContext(), R.layout.frame_default_tool_bar, parent).findViewById(R.id.tool_bar_container);
        TextView title = getTitleView();
        if (title != null && !TextUtils.isEmpty(toolBarConfig.getTitle())) title.setText(toolBarConfig.getTitle());
        View bottomLine = getBottomLine();
        if (bottomLine != null) ViewClickKt.setVisible(bottomLine, toolBarConfig.isBottomLineVisible());
        View back = getLeftView();
        if (back != null && owner instanceof Activity) {
            Activity activity = (Activity) owner;
            ViewClickKt.onClick(back, v -> {
                if (toolBarConfig.isCustomBackPop()) activity.onBackPressed();
                else activity.finish();
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public @NotNull ToolBarConfig getToolBarConfig() {
        return toolBarConfig;
    }

    @Override
    public @Nullable View getLeftView() {
        return container == null ? null : container.findViewById(R.id.iv_tool_bar_back);
    }

    @Override
    public @Nullable View getLeft2View() {
        return null;
    }

    @Override
    public @Nullable View getRightView() {
        return null;
    }

    @Override
    public @Nullable View getRight2View() {
        return null;
    }

    @Override
    public @Nullable TextView getTitleView() {
        return container == null ? null : container.findViewById(R.id.tv_tool_bar_title);
    }

    @Override
    public @Nullable View getBottomLine() {
        return container == null ? null : container.findViewById(R.id.v_tool_bar_bottom_line);
    }

    @Override
    public @Nullable ConstraintLayout getToolBarContainer() {
        return container;
    }

    /** 将控件加到 ToolBar 上，左边连到 leftId 的 leftSide，右边连到 rightId 的 rightSide（UNSET 为不约束） */
    private void add(View viewAdd, int leftId, int leftSide, int rightId, int rightSide, boolean fillingSpace, int fixWidth) {
        if (container == null) return;
        if (viewAdd.getId() == View.NO_ID) viewAdd.setId(View.generateViewId());
        container.addView(viewAdd);
        int id = viewAdd.getId();
        ConstraintSet set = new ConstraintSet();
        set.clone(container);
        set.constrainWidth(id, fixWidth > 0 ? fixWidth : fillingSpace ? 0 : ConstraintSet.WRAP_CONTENT);
        set.constrainHeight(id, 0);
        set.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        set.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        if (leftId != ConstraintSet.UNSET) set.connect(id, ConstraintSet.LEFT, leftId, leftSide, 0);
        if (rightId != ConstraintSet.UNSET) set.connect(id, ConstraintSet.RIGHT, rightId, rightSide, 0);
        set.applyTo(container);
    }

    private int leftAnchor() {
        View left = getLeftView();
        return left != null && left.getVisibility() != View.GONE ? left.getId() : ConstraintSet.PARENT_ID;
    }

    private int side(int anchor, int parentSide, int viewSide) {
        return anchor == ConstraintSet.PARENT_ID ? parentSide : viewSide;
    }

    @Override
    public void addLeft_InToolBar(@NotNull View viewAdd, boolean fillingSpace, int fixWidth) {
        add(viewAdd, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, fillingSpace ? ConstraintSet.PARENT_ID : ConstraintSet.UNSET, ConstraintSet.RIGHT, fillingSpace, fixWidth);
    }

    @Override
    public void addToLeft_RightOfLeftView_InToolBar(@NotNull View viewAdd, boolean fillingSpace, int fixWidth) {
        int anchor = leftAnchor();
        add(viewAdd, anchor, side(anchor, ConstraintSet.LEFT, ConstraintSet.RIGHT), fillingSpace ? ConstraintSet.PARENT_ID : ConstraintSet.UNSET, ConstraintSet.RIGHT, fillingSpace, fixWidth);
    }

    @Override
    public void addBetweenLeftViewAndRightView_InToolBar(@NotNull View viewAdd, boolean fillingSpace, int fixWidth) {
        int anchor = leftAnchor();
        add(viewAdd, anchor, side(anchor, ConstraintSet.LEFT, ConstraintSet.RIGHT), ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, fillingSpace, fixWidth);
    }

    @Override
    public void addMiddleCenter_InToolBar(@NotNull View viewAdd, boolean fillingSpace, int fixWidth) {
        add(viewAdd, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, fillingSpace, fixWidth);
    }

    @Override
    public void addToRight_LeftOfRightView_InToolBar(@NotNull View viewAdd, boolean fillingSpace, int fixWidth) {
        add(viewAdd, fillingSpace ? leftAnchor() : ConstraintSet.UNSET, side(leftAnchor(), ConstraintSet.LEFT, ConstraintSet.RIGHT), ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, fillingSpace, fixWidth);
    }
}
