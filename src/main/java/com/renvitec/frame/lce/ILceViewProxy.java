/*
 * Contract for a host that builds and exposes an LceViewImpl, which also inherits LceView's state
 * methods. initLceView combines the root and content views, the optional activity, view model,
 * list view, background and container id, and a factory that creates the loading dialog, so each
 * project can supply its own dialog.
 */
package com.renvitec.frame.lce;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.renvitec.frame.dialog.ILceLoadingDialogProxy;
import com.renvitec.frame.list.ILceListView;
import com.renvitec.frame.viewmodel.BaseViewModel;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <p>
 * 用于Page和List中页面显示情况
 * </p>
 *
 */
public interface ILceViewProxy extends LceView {

    /**
     * @param actionInitLoadingDialog -> 可以为不同的项目进行定制对应的加载框
     */
    @NotNull LceViewImpl initLceView(@Nullable Activity activity,
                                     @Nullable BaseViewModel viewModel,
                                     @NotNull ViewGroup rootView,
                                     @NotNull View contentView,
                                     @Nullable Drawable lceViewDefaultBg,
                                     @Nullable Integer lceContainerRootViewId,
                                     @Nullable ILceListView listView,
                                     @NotNull Function0<? extends ILceLoadingDialogProxy> actionInitLoadingDialog);

    @NotNull  LceViewImpl getLceView() ;

}
