/*
 * A Toolbar that sets the back-arrow mipmap as its navigation icon on every constructor path; the
 * one-argument constructor delegates with null attributes.
 */
package com.telnerex.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import com.telnerex.common.R;

/**
 * 页面顶部的导航栏: 返回箭头与标题
 */
public class TopNavigation extends Toolbar {

    public TopNavigation(Context context) {
        this(context, null);
    }

    public TopNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNavigationIcon(R.mipmap.title_back_arrow);
    }
}
