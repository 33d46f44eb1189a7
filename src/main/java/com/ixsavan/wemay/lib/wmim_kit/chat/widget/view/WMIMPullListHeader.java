/*
 * A pull-to-refresh header for the smartrefresh layout that drives a Lottie animation from the
 * refresh callbacks. onInitialized takes the first child as the animation view. onStartAnimator
 * plays it when refreshing begins, and onFinish cancels it before handing back to the base class.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.ixsavan.wemay.base.uikit.smartrefresh.layout.api.RefreshHeader;
import com.ixsavan.wemay.base.uikit.smartrefresh.layout.api.RefreshKernel;
import com.ixsavan.wemay.base.uikit.smartrefresh.layout.api.RefreshLayout;
import com.ixsavan.wemay.base.uikit.smartrefresh.layout.internal.InternalAbstract;

public class WMIMPullListHeader extends InternalAbstract implements RefreshHeader {
    @SuppressWarnings("unused")
    private static final String  TAG   = "WMIMPullListHeader";
    @SuppressWarnings("unused")
    private static final boolean DEBUG = false;

    public WMIMPullListHeader(Context context) {
        this(context, null);
    }

    public WMIMPullListHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * Set in onInitialized; the start and finish callbacks need it to be assigned first.
     */
    private LottieAnimationView loadingView;

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        super.onInitialized(kernel, height, maxDragHeight);
        // Requires child 0 to be a LottieAnimationView; any other view type fails this cast.
        loadingView = (LottieAnimationView) getChildAt(0);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        super.onStartAnimator(refreshLayout, height, maxDragHeight);
        loadingView.playAnimation();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Stops the animation first, then returns whatever the base class returns.
        loadingView.cancelAnimation();
        return super.onFinish(refreshLayout, success);
    }
}
