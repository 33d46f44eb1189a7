/*
 * Gives a BaseLceFragment dialog-style calls: showing loading passes an LceLoading built with TRUE
 * as its first argument, and dismissing switches the page back to content.
 */
package com.renvitec.frame.extensions;

import com.renvitec.frame.fragment.BaseLceFragment;
import com.renvitec.frame.lce.LceLoading;

import org.jetbrains.annotations.NotNull;

/**
 * LCEfragment扩展方法
 *
 * @see BaseLceFragment
 */
public final class LceFragmentExtKt {
    public static final void dismissLoadingDialog( final @NotNull BaseLceFragment<?, ?> fragment) {
        fragment.showContent();
    }

    public static final void showLoadingDialog( final @NotNull BaseLceFragment<?, ?> fragment) {
        fragment.showLoading(new LceLoading(Boolean.TRUE, null, null, null, 14, null));
    }
}
