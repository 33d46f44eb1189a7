/*
 * A ViewPager subclass with no behaviour of its own; its two constructors let it be built in code
 * or inflated from XML.
 */
package com.renvitec.ui.bannerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 轮播用的 ViewPager（我的关注里各类关注的分页）。
 */
public class BannerViewPager extends ViewPager {

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
