/*
 * Adds extra views to the toolbar's ConstraintLayout after ToolBarManager has built it, and
 * positions them beside existing views by id. Each public method reads the container from the
 * manager and does nothing while it is null, so a call only takes effect once init or
 * setMToolBarContainer has set it. All three share getCommonConstraintSet, which attaches the
 * view, sets its width and full height, and pins its top and bottom to the parent. Each method
 * then adds its own left and right anchors and applies the set back to the layout. An anchor id of
 * 0 (ConstraintSet.PARENT_ID) means the parent edge.
 */
package com.renvitec.frame.toolbar.helper;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.renvitec.frame.toolbar.manager.ToolBarManager;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 提供ToolBar布局外部增加控件后，更多的自定义使用更多的方法
 */
public final class ToolBarConfigHelperProxy {

    /**
     * The container is read from the manager on every call rather than cached, so the proxy picks
     * up a container that is set later through init or setMToolBarContainer.
     */
    @NotNull
    private final ToolBarManager toolBarManager;

    public ToolBarConfigHelperProxy(@NotNull ToolBarManager toolBarManager) {
        Intrinsics.checkNotNullParameter(toolBarManager, "toolBarManager");
        this.toolBarManager = toolBarManager;
    }

    /**
     * 将控件声明top及toBottom的约束，可解决高度适配ToolBar高度问题
     */
    private final void connectTopAndBottom(ConstraintSet constrainSet, int viewAddId) {
        // Pinning both vertical edges to the parent, together with the 0 (match-constraint) height
        // set by the caller, stretches the view over the full toolbar height.
        constrainSet.connect(viewAddId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        constrainSet.connect(viewAddId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);

    }

    /**
     * @param fixWidth 固定宽度时的控件宽度，单位为px
     * 返回当前ConstraintSet及即将add的控件ID
     */
    private final Pair<ConstraintSet, Integer> getCommonConstraintSet(ConstraintLayout constraintLayout, View viewAdd, boolean fillingSpace, int fixWidth) {
        // add view
        constraintLayout.addView(viewAdd);
        // The constraints below are keyed by this id, so viewAdd should already carry its own id
        // when it is passed in.
        int viewId = viewAdd.getId();
        ConstraintSet constrainSet = new ConstraintSet();
        // Cloning after addView starts the set from the container's current constraints, so the
        // changes below are made on top of them rather than on an empty set.
        constrainSet.clone(constraintLayout);
        //控件宽度定义
        if (fixWidth > 0) {
            // fixWidth takes precedence over fillingSpace. With fixWidth 48 and fillingSpace true,
            // the width is 48 px. Only a fixWidth of 0 or less lets fillingSpace choose
            // match-constraint (0), which spans whatever room the left and right anchors leave.
            constrainSet.constrainWidth(viewId, fixWidth);
        } else if (fillingSpace) {
            //左右控件间撑满
            constrainSet.constrainWidth(viewId, 0);
        } else {
            //控件自适应宽度
            constrainSet.constrainWidth(viewId, ConstraintSet.WRAP_CONTENT);
        }
        // 控件高度撑满布局高度
        constrainSet.constrainHeight(viewId, 0);
        //控件连接ToolBar内容区顶部及底部
        connectTopAndBottom(constrainSet, viewId);
        // The set is returned unapplied so that the caller can add horizontal anchors before a
        // single applyTo call.
        return new Pair<>(constrainSet, viewId);
    }

    /**
     *
     * @param leftViewId      左边控件的ID, 没有请传0
     * @param rightViewId     右边控件的ID, 没有请传0
     * @param viewAdd         要添加到ToolBar上的控件
     * @param fixWidth        固定宽度时的控件宽度，单位为px
     * @param fillingSpace    若左右两控件有值，是否将此控件铺满中间空间
     */
    public final void addContainerBetweenSomeViews(int leftViewId, int rightViewId, @NotNull View viewAdd, boolean fillingSpace, int fixWidth) {
        Intrinsics.checkNotNullParameter(viewAdd, "viewAdd");
        ConstraintLayout constraintLayout;
        // With no container yet (init not run, or it returned early for container type NONE), the
        // view is not added and the call is dropped silently.
        if ((constraintLayout = toolBarManager.getMToolBarContainer()) == null) {
            return;
        }
        /*
         * add container view constrains property
         */
        Pair<ConstraintSet, Integer> pair = getCommonConstraintSet(constraintLayout, viewAdd, fillingSpace, fixWidth);
        ConstraintSet constrainSet = pair.getFirst();
        int viewId = pair.getSecond();
        /*
         * 将当前控件连接左边控件的右侧，没有控件连接父控件的左侧
         */
        if (leftViewId == ConstraintSet.PARENT_ID) {
            constrainSet.connect(viewId, ConstraintSet.LEFT, leftViewId, ConstraintSet.LEFT, 0);
        } else {
            constrainSet.connect(viewId, ConstraintSet.LEFT, leftViewId, ConstraintSet.RIGHT, 0);
        }
        /*
         * 将当前控件连接右边控件的左侧，没有控件连接父控件的右侧
         */
        if (rightViewId == ConstraintSet.PARENT_ID) {
            constrainSet.connect(viewId, ConstraintSet.RIGHT, rightViewId, ConstraintSet.RIGHT, 0);
        } else {
            constrainSet.connect(viewId, ConstraintSet.RIGHT, rightViewId, ConstraintSet.LEFT, 0);
        }
        // Every change is applied in one pass; nothing set on constrainSet reaches the layout
        // before this call.
        constrainSet.applyTo(constraintLayout);
    }


    /**
     * add a view on the left of all views
     *
     * @param rightViewId   右边控件的ID, 没有传0
     * @param viewAdd       要添加到ToolBar上的控件
     * @param fillingSpace  若左右两控件有值，是否将此控件铺满中间空间
     * @param fixWidth      固定宽度时的控件宽度，单位为px
     */
    public final void addToLeftOfOneView(int rightViewId, @NotNull View viewAdd, boolean fillingSpace, int fixWidth) {
        Intrinsics.checkNotNullParameter(viewAdd, "viewAdd");
        ConstraintLayout constraintLayout;
        // This is the same silent early return as in addContainerBetweenSomeViews when no
        // container exists.
        if ((constraintLayout = toolBarManager.getMToolBarContainer()) == null) {
            return;
        }
        /*
         * add container view constrains property
         */
        Pair<ConstraintSet, Integer> pair = getCommonConstraintSet(constraintLayout, viewAdd, fillingSpace, fixWidth);
        ConstraintSet constrainSet = pair.getFirst();
        int viewId = pair.getSecond();
        /*
         * 将当前控件连接该控件的右侧，没有控件连接父控件的左侧
         */
        if (rightViewId == ConstraintSet.PARENT_ID) {
            constrainSet.connect(viewId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
        } else {
            constrainSet.connect(viewId, ConstraintSet.LEFT, rightViewId, ConstraintSet.RIGHT, 0);
        }
        /*
         * 铺满时连接父控件的右侧，否则不设置右侧约束
         */
        if (fillingSpace && fixWidth < 0) {
            constrainSet.connect(viewId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
        } else {
            constrainSet.connect(viewId, ConstraintSet.RIGHT, ConstraintSet.UNSET, ConstraintSet.RIGHT, 0);
        }
        constrainSet.applyTo(constraintLayout);
    }

    /**
     * add a view on the right of all views
     *
     * @param leftViewId    左边控件的ID, 没有请传0
     * @param viewAdd       要添加到ToolBar上的控件
     * @param fillingSpace  若左右两控件有值，是否将此控件铺满中间空间
     * @param fixWidth      固定宽度时的控件宽度，单位为px
     */
    public final void addToRightOfOneView(int leftViewId, @NotNull View viewAdd, boolean fillingSpace, int fixWidth) {
        Intrinsics.checkNotNullParameter(viewAdd, "viewAdd");
        ConstraintLayout constraintLayout;
        if ((constraintLayout = toolBarManager.getMToolBarContainer()) == null) {
            return;
        }
        /*
         * add container view constrains property
         */
        Pair<ConstraintSet, Integer> pair = getCommonConstraintSet(constraintLayout, viewAdd, fillingSpace, fixWidth);
        ConstraintSet constrainSet = pair.getFirst();
        int viewId = pair.getSecond();
        /*
         * 将当前控件连接该控件的左侧，没有控件连接父控件的右侧
         */
        if (leftViewId == ConstraintSet.PARENT_ID) {
            constrainSet.connect(viewId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
        } else {
            constrainSet.connect(viewId, ConstraintSet.RIGHT, leftViewId, ConstraintSet.LEFT, 0);
        }
        /*
         * 铺满时连接父控件的左侧，否则不设置左侧约束
         */
        if (fillingSpace && fixWidth < 0) {
            constrainSet.connect(viewId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
        } else {
            constrainSet.connect(viewId, ConstraintSet.LEFT, ConstraintSet.UNSET, ConstraintSet.LEFT, 0);
        }
        constrainSet.applyTo(constraintLayout);
    }
}
