/*
 * A RecyclerView whose measured height is capped by a pixel limit set through setMaxHeight. While
 * the limit is positive, onMeasure replaces the parent's height spec with an AT_MOST spec of that
 * limit. A zero or negative limit leaves normal measurement.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description:
 * 最大高度RecyclerView
 */
public class MaxHeightRecyclerView extends RecyclerView {
    @SuppressWarnings("unused")
    private static final String  TAG   = "MaxHeightRecyclerView";
    @SuppressWarnings("unused")
    private static final boolean DEBUG = false;

    /** 最大高度限制 */
    private int maxHeight;

    public MaxHeightRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The parent's height spec is replaced rather than combined. With maxHeight 600, the list may
     * measure up to 600 even if the parent offered EXACTLY 400.
     */
    @Override protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
        } else {
            super.onMeasure(widthSpec, heightSpec);
        }
    }

    /**
     * 设置最大高度
     */
    public void setMaxHeight(int maxHeight) {
        // The value is in pixels, and 0 or less removes the cap on the next measure.
        this.maxHeight = maxHeight;
        requestLayout();// 触发重新布局
    }
}
