/*
 * Gives a BaseLceActivity dialog-style calls: showing loading passes an LceLoading built with TRUE
 * as its first argument, and dismissing switches the page back to content.
 */
package com.renvitec.frame.extensions;

import com.renvitec.frame.activity.BaseLceActivity;
import com.renvitec.frame.lce.LceLoading;

import org.jetbrains.annotations.NotNull;

/**
 * LCEActivity扩展方法
 *
 * @see BaseLceActivity
 */
public final class LceActivityExtKt {
    public static final void dismissLoadingDialog( final @NotNull BaseLceActivity<?, ?> activity) {
        activity.showContent();
    }

    public static final void showLoadingDialog( final @NotNull BaseLceActivity<?, ?> activity) {
        activity.showLoading(new LceLoading(Boolean.TRUE, null, null, null, 14, null));
    }
}
