/*
 * RecyclerView that can cap its own height: a maximum from XML or setMaxHeight replaces the
 * parent's height constraint while measuring, and a value of 0 or less leaves measuring untouched.
 */
package com.renvitec.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.renvitec.ui.R;

public class MaxHeightRecyclerView extends RecyclerView {

    //定义最大高度
    private int mMaxHeight;

    /**
     * Skips attribute parsing, so an instance made this way has no cap until setMaxHeight is
     * called.
     */
    public MaxHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        int defaultHeight = mMaxHeight;

        // match_parent and wrap_content come back negative and so disable the cap; an absent
        // attribute keeps the current value, 0.
        mMaxHeight = typedArray.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, defaultHeight);

        typedArray.recycle();
    }



    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Example: a 300 px cap with 500 px of items measures 300 px, and 120 px of items measures
        // 120 px even if the parent offered an exact taller height.
        if (mMaxHeight > 0) //如果设置了，进行处理
            super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(mMaxHeight, View.MeasureSpec.AT_MOST));
        else
            super.onMeasure(widthSpec, heightSpec);
    }
}
