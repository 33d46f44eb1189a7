// Stand-in for the vendored SmartRefreshLayout (relocated into com.ixsavan.wemay.base.uikit.smartrefresh.layout; its source is not in the tree).
package com.ixsavan.wemay.base.uikit.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.ixsavan.wemay.base.uikit.smartrefresh.layout.api.RefreshHeader;
import com.ixsavan.wemay.base.uikit.smartrefresh.layout.api.RefreshKernel;
import com.ixsavan.wemay.base.uikit.smartrefresh.layout.api.RefreshLayout;
import com.ixsavan.wemay.base.uikit.smartrefresh.layout.listener.OnRefreshListener;
import com.ixsavan.wemay.base.uikit.smartrefresh.layout.util.DensityUtilsLayer;

/**
 * Pull-to-refresh container: pulling the content down (when it is scrolled to its top) by more than
 * the trigger distance starts a refresh; finishRefresh() puts the content back. A child that is a
 * {@link RefreshHeader} is told when the refresh starts and ends.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout, RefreshKernel {
    private final int touchSlop;
    private final int triggerHeight = DensityUtilsLayer.dp2px(60);
    private float dragRate = 0.5f;
    /**
     * Both load-more flags are only stored and never read: this stub has no footer and never loads
     * more, unlike SmartRefreshLayout, which loads more from its footer.
     */
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private RefreshHeader header;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RefreshHeader) {
                header = (RefreshHeader) getChildAt(i);
                header.onInitialized(this, triggerHeight, triggerHeight * 2);
            }
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof RefreshHeader)) return getChildAt(i);
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (refreshing || content == null) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && ev.getY() - downY > touchSlop && !content.canScrollVertically(-1)) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (!dragging || content == null) return super.onTouchEvent(ev);
        float offset = Math.max(0, ev.getY() - downY) * dragRate;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (offset >= triggerHeight || (offset > 0 && ev.getY() - downY >= triggerHeight)) {
                    autoRefresh();
                } else {
                    content.setTranslationY(0);
                }
                return true;
        }
        return true;
    }

    /** Starts a refresh as if the user had pulled. */
    public boolean autoRefresh() {
        if (refreshing) return false;
        refreshing = true;
        if (header != null) header.onStartAnimator(this, triggerHeight, triggerHeight * 2);
        if (listener != null) listener.onRefresh(this);
        return true;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setDragRate(float rate) {
        dragRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        int delay = header != null && refreshing ? header.onFinish(this, success) : 0;
        refreshing = false;
        View content = content();
        if (content != null) content.animate().translationY(0).setStartDelay(delay).start();
        return this;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return this;
    }
}
