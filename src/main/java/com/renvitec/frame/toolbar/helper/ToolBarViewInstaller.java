/*
 * Implements IToolBar over one ToolBarManager. Annotation parsing writes into the manager's
 * config, and createToolBar hands the root view to the manager. The getters look up fixed ids
 * inside the manager's container. Each add method picks anchor ids from the side views and passes
 * them to ToolBarConfigHelperProxy, which is built on the same manager.
 */
package com.renvitec.frame.toolbar.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.renvitec.frame.R;
import com.renvitec.frame.toolbar.ToolBarConfig;
import com.renvitec.frame.toolbar.ToolBarItemConfig;
import com.renvitec.frame.toolbar.ToolBarLineConfig;
import com.renvitec.frame.toolbar.ToolBarTitleConfig;
import com.renvitec.frame.toolbar.ToolbarConfig;
import com.renvitec.frame.toolbar.manager.ToolBarManager;
import com.renvitec.frame.toolbar.type.ToolBarButtonType;
import com.renvitec.frame.toolbar.type.ToolBarContainerType;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 页面的 ToolBar：按 ToolbarConfig 注解配置 ToolBarManager（返回键、标题、底部分割线），
 * 往 ToolBar 上加控件由 ToolBarConfigHelperProxy 完成
 */
public final class ToolBarViewInstaller implements IToolBar {

    private final ToolBarManager toolBarManager = new ToolBarManager();
    private final ToolBarConfigHelperProxy helperProxy = new ToolBarConfigHelperProxy(toolBarManager);

    @Override
    public void parseToolBarAnnotation(@NotNull Object object) {
        ToolbarConfig annotation = object.getClass().getAnnotation(ToolbarConfig.class);
        // Without the annotation the method returns before touching the config, so containerType
        // keeps what it held, which is NONE by default.
        if (annotation == null) return;
        ToolBarConfig config = getToolBarConfig();
        config.setContainerType(ToolBarContainerType.DEFAULT);
        // The annotation's default empty title adds no title config and leaves any earlier one in
        // place.
        if (!TextUtils.isEmpty(annotation.title())) {
            ToolBarTitleConfig title = new ToolBarTitleConfig();
            title.setText(annotation.title());
            config.setTitleConfig(title);
        }
        // Only an Activity gets the back button; any other object, e.g. a Fragment, keeps its left
        // config unchanged.
        if (object instanceof Activity) {
            Activity activity = (Activity) object;
            ToolBarItemConfig back = new ToolBarItemConfig(ToolBarButtonType.ICON);
            back.setIconResId(R.drawable.frame_ic_back);
            back.setOnClick(v -> {
                // The lambda captures the annotation and the activity, so each click reads
                // customBackPop again and then calls onBackPressed or finish.
                if (annotation.customBackPop()) activity.onBackPressed();
                else activity.finish();
                return Unit.INSTANCE;
            });
            config.setLeftConfig(back);
        }
        // The line config is replaced on every call; the default bottomLineVisible of false gives
        // GONE.
        ToolBarLineConfig line = new ToolBarLineConfig();
        line.setVisibility(annotation.bottomLineVisible() ? View.VISIBLE : View.GONE);
        config.setLineConfig(line);
    }

    @Override
    public void createToolBar(@NotNull View rootView) {
        toolBarManager.init(rootView);
    }

    @Override
    public @NotNull ToolBarConfig getToolBarConfig() {
        return toolBarManager.getMToolBarConfig();
    }

    private @Nullable View find(int id) {
        ConstraintLayout container = toolBarManager.getMToolBarContainer();
        // Null when the manager has no container; otherwise findViewById, which returns null if
        // the id is absent.
        return container == null ? null : container.findViewById(id);
    }

    private int idOf(@Nullable View view) {
        // A null or GONE view yields PARENT_ID, so added views attach to the container rather than
        // to a view that takes no space; an INVISIBLE view still counts as an anchor.
        return view != null && view.getVisibility() != View.GONE ? view.getId() : ConstraintSet.PARENT_ID;
    }

    @Override
    public @Nullable View getLeftView() {
        return find(R.id.tool_bar_left);
    }

    @Override
    public @Nullable View getLeft2View() {
        return find(R.id.tool_bar_left2);
    }

    @Override
    public @Nullable View getRightView() {
        return find(R.id.tool_bar_right);
    }

    @Override
    public @Nullable View getRight2View() {
        return find(R.id.tool_bar_right2);
    }

    @Override
    public @Nullable TextView getTitleView() {
        // The cast throws ClassCastException if that id belongs to something other than a
        // TextView; null passes through.
        return (TextView) find(R.id.tv_tool_bar_title);
    }

    @Override
    public @Nullable View getBottomLine() {
        return find(R.id.tool_bar_bottom_line);
    }

    @Override
    public @Nullable ConstraintLayout getToolBarContainer() {
        return toolBarManager.getMToolBarContainer();
    }

    @Override
    public void addLeft_InToolBar(@NotNull View viewAdd, boolean fillingSpace, int fixWidth) {
        helperProxy.addToLeftOfOneView(ConstraintSet.PARENT_ID, viewAdd, fillingSpace, fixWidth);
    }

    @Override
    public void addToLeft_RightOfLeftView_InToolBar(@NotNull View viewAdd, boolean fillingSpace, int fixWidth) {
        // Prefers left2, else left, then applies idOf. E.g. if left2 is absent and left is
        // visible, the anchor is left's id; if left2 is present but GONE, the anchor is PARENT_ID.
        helperProxy.addToLeftOfOneView(idOf(getLeft2View() != null ? getLeft2View() : getLeftView()), viewAdd, fillingSpace, fixWidth);
    }

    @Override
    public void addBetweenLeftViewAndRightView_InToolBar(@NotNull View viewAdd, boolean fillingSpace, int fixWidth) {
        // Each side's anchor comes from its second view or its first view, run through idOf, so a
        // missing side falls back to PARENT_ID.
        helperProxy.addContainerBetweenSomeViews(idOf(getLeft2View() != null ? getLeft2View() : getLeftView()),
                idOf(getRight2View() != null ? getRight2View() : getRightView()), viewAdd, fillingSpace, fixWidth);
    }

    @Override
    public void addMiddleCenter_InToolBar(@NotNull View viewAdd, boolean fillingSpace, int fixWidth) {
        // Both anchors are PARENT_ID, so the side views play no part in placement.
        helperProxy.addContainerBetweenSomeViews(ConstraintSet.PARENT_ID, ConstraintSet.PARENT_ID, viewAdd, fillingSpace, fixWidth);
    }

    @Override
    public void addToRight_LeftOfRightView_InToolBar(@NotNull View viewAdd, boolean fillingSpace, int fixWidth) {
        helperProxy.addToRightOfOneView(idOf(getRight2View() != null ? getRight2View() : getRightView()), viewAdd, fillingSpace, fixWidth);
    }
}
