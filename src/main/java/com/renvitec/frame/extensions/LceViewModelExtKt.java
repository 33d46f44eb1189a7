/*
 * Connects a ViewModel's five LCE LiveData streams to a screen, so posting error, content,
 * no-network, loading or empty state in the ViewModel switches the view to match. Each stream that
 * exists gets its own observer, bound to the owner's lifecycle through LiveDataExtKt.observe,
 * which drops null values. Call it once per owner, because each call adds another set of
 * observers.
 */
package com.renvitec.frame.extensions;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.renvitec.frame.lce.LceEmpty;
import com.renvitec.frame.lce.LceError;
import com.renvitec.frame.lce.LceLoading;
import com.renvitec.frame.lce.LceView;
import com.renvitec.frame.viewmodel.BaseViewModel;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * LCE ViewModel扩展
 *
 */
public final class LceViewModelExtKt {

    /**
     * 在VM中，扩展方法，实现以下操作：
     * 1、连接VM中的LCE状态；
     * 2、自动完成LCE状态切换；
     *
     * @param mViewModel VM
     * @param owner      UI
     */
    public static final <VM extends BaseViewModel> void registerLceViewModel( final @Nullable VM mViewModel,  @NotNull LifecycleOwner owner) {
        // The owner must also implement LceView. Otherwise this cast throws before any observer is
        // added.
        final LceView lceView = (LceView) owner;

        // A null ViewModel, or a null stream, just skips that observer. The remaining streams are
        // still wired.
        if (mViewModel != null) {
            MutableLiveData<LceError> lceViewStateError = mViewModel.getLceViewStateError();
            if (lceViewStateError != null) {
                LiveDataExtKt.observe(lceViewStateError, owner, t -> {
                    if (t != null) {
                        lceView.showError(t);
                    }
                    return Unit.INSTANCE;
                });
            }
        }

        if (mViewModel != null) {
            MutableLiveData<Boolean> lceViewStateShowContent = mViewModel.getLceViewStateShowContent();
            if (lceViewStateShowContent != null) {
                // The Boolean value is never read. Any non-null post, even false, shows content. A
                // null post is filtered out and does nothing.
                LiveDataExtKt.observe(lceViewStateShowContent, owner, t -> {
                    lceView.showContent();
                    return Unit.INSTANCE;
                });
            }
        }

        if (mViewModel != null) {
            MutableLiveData<LceError> lceViewStateNoNetWork = mViewModel.getLceViewStateNoNetWork();
            if (lceViewStateNoNetWork != null) {
                LiveDataExtKt.observe(lceViewStateNoNetWork, owner, t -> {
                    if (t != null) {
                        // No-network is carried as an LceError, the same type as the error stream,
                        // but it goes to its own view state.
                        lceView.showNoNetwork(t);
                    }
                    return Unit.INSTANCE;
                });
            }
        }

        if (mViewModel != null) {
            MutableLiveData<LceLoading> lceViewStateLoading = mViewModel.getLceViewStateLoading();
            if (lceViewStateLoading != null) {
                LiveDataExtKt.observe(lceViewStateLoading, owner, t -> {
                    if (t != null) {
                        lceView.showLoading(t);
                    }
                    return Unit.INSTANCE;
                });
            }
        }

        if (mViewModel != null) {
            MutableLiveData<LceEmpty> lceViewStateEmpty = mViewModel.getLceViewStateEmpty();
            if (lceViewStateEmpty != null) {
                LiveDataExtKt.observe(lceViewStateEmpty, owner, t -> {
                    if (t != null) {
                        lceView.showEmpty(t);
                    }
                    return Unit.INSTANCE;
                });
            }
        }
    }
}
