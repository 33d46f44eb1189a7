/*
 * A ViewPager that ignores swipes unless setScrollable(true) is called. Page changes must then
 * come from code.
 */
package com.telnerex.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止左右滑动的 ViewPager（首页各 tab 只由底部导航切换）
 */
public class CustomViewPager extends ViewPager {

    /**
     * Defaults to false, so swiping is off until it is enabled.
     */
    private boolean scrollable;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When disabled, super is never called and false is returned, so touches pass on to other
        // views.
        return scrollable && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }
}
