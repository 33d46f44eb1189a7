/*
 * FrameLayout that caps its own measured width at a maximum taken from XML or set in code.
 * onMeasure shrinks the width spec before the normal FrameLayout measuring, so children are
 * measured against the capped width.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsavan.wemay.lib.wmim_kit.R;

/**
 * 可限制最大宽度的 FrameLayout
 */
public class WMIMMaxWidthFrameLayout extends FrameLayout {

    private static final String TAG = "WMIMMaxWidthFrameLayout";

    private final static boolean DEBUG = false;

    private int maxWidth;

    /**
     * Integer.MAX_VALUE is never below a spec size, so it disables the cap.
     */
    private static final int NO_LIMIT = Integer.MAX_VALUE;

    public WMIMMaxWidthFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public WMIMMaxWidthFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WMIMMaxWidthFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 加载属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WMIMMaxWidthFrameLayout);
        // Without the attribute the layout has no width limit.
        this.maxWidth = typedArray.getDimensionPixelSize(R.styleable.WMIMMaxWidthFrameLayout_maxWidth, NO_LIMIT);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 最大宽度限制
        int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Only caps when the limit is below the offered size; a spec size of 0, as in UNSPECIFIED
        // mode, is never changed.
        if (this.maxWidth < specWidth) {
            // 需要进一步测量
            int needMode = MeasureSpec.getMode(widthMeasureSpec);
            int needWidth = maxWidth;
            // Keeps the original mode, so e.g. AT_MOST 1080 with a 600 px limit becomes AT_MOST
            // 600, and EXACTLY stays EXACTLY at 600.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(needWidth, needMode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        // Requests a layout so the new limit applies on the next measure pass.
        requestLayout();
    }
}
