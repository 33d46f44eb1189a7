/*
 * Keeps one LceViewImpl created by initLceView and forwards the five LceView calls to it. Before
 * initLceView runs, each show call is ignored and getLceView returns null; calling initLceView
 * again replaces the instance, so later calls reach the newest one.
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
 * ILceViewProxy 的实现，委托给 LceViewImpl
 */
public final class LceViewProxy implements ILceViewProxy {

    private LceViewImpl lceView;

    @Override
    public @NotNull LceViewImpl initLceView(@Nullable Activity activity, @Nullable BaseViewModel viewModel, @NotNull ViewGroup rootView,
                                            @NotNull View contentView, @Nullable Drawable lceViewDefaultBg, @Nullable Integer lceContainerRootViewId,
                                            @Nullable ILceListView listView, @NotNull Function0<? extends ILceLoadingDialogProxy> actionInitLoadingDialog) {
        // Arguments go straight to LceViewImpl; the loading dialog factory is handed over as a
        // function and is not invoked here.
        lceView = new LceViewImpl(activity, viewModel, rootView, contentView, lceViewDefaultBg, lceContainerRootViewId, listView, actionInitLoadingDialog);
        return lceView;
    }

    @Override
    public @NotNull LceViewImpl getLceView() {
        return lceView;
    }

    @Override
    public void showLoading(@NotNull LceLoading lceLoading) {
        // The null check lets state changes arrive before setup without failing, and they are
        // dropped.
        if (lceView != null) lceView.showLoading(lceLoading);
    }

    @Override
    public void showEmpty(@NotNull LceEmpty lceEmpty) {
        if (lceView != null) lceView.showEmpty(lceEmpty);
    }

    @Override
    public void showError(@NotNull LceError lceError) {
        if (lceView != null) lceView.showError(lceError);
    }

    @Override
    public void showNoNetwork(@NotNull LceError lceError) {
        if (lceView != null) lceView.showNoNetwork(lceError);
    }

    @Override
    public void showContent() {
        if (lceView != null) lceView.showContent();
    }
}
