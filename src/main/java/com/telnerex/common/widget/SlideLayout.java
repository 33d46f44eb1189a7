/*
 * Paged, swipeable container around a ViewPager whose pages come from a caller-supplied
 * SetPageViewValue. setDatas replaces the data, clears the view cache, rebuilds every page and
 * returns to page 0. It then restarts the auto-advance runnable through setCanPlaying. onMeasure
 * sizes the layout to its tallest page when its height is not fixed.
 */
package com.telnerex.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 可左右滑动的分页布局：每页的视图由 {@link SetPageViewValue} 按数据生成（视图缓存在 viewCash 里复用），
 * canPlaying 时定时自动翻到下一页。
 */
public class SlideLayout extends FrameLayout {

    private static final long PLAY_INTERVAL = 3000;

    /** 生成某页的视图 */
    public interface SetPageViewValue {
        /**
         * Receives the shared view cache so an implementation can reuse views it stored; a
         * returned view may still sit in another parent.
         */
        View setViewValue(Context context, SparseArray viewCash, int index, Object data);
    }

    private final ViewPager pager;
    /**
     * Cleared on every setDatas so cached views never outlive the data they were built for.
     */
    private final SparseArray<View> viewCash = new SparseArray<>();
    private final List<Object> datas = new ArrayList<>();
    private SetPageViewValue pageViewValue;
    private boolean canPlaying = true;

    /**
     * Moves one page forward with wrap-around, e.g. page 2 of 3 goes to 0. It stops rescheduling
     * itself once playing is off or fewer than two pages remain.
     */
    private final Runnable play = new Runnable() {
        @Override
        public void run() {
            if (canPlaying && datas.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % datas.size());
                postDelayed(this, PLAY_INTERVAL);
            }
        }
    };

    public SlideLayout(Context context) {
        // Chains to the two-argument constructor so the pager is always created.
        this(context, null);
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return datas.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // pageViewValue must be set through setDatas before the pager asks for pages.
                View view = pageViewValue.setViewValue(getContext(), viewCash, position, datas.get(position));
                // A reused cached view may still be attached to another container; it is detached
                // so addView does not throw.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Treating every page as changed makes notifyDataSetChanged destroy and rebuild
                // all pages.
                return POSITION_NONE;
            }
        });
    }

    /** 是否自动翻页 */
    public void setCanPlaying(boolean canPlaying) {
        this.canPlaying = canPlaying;
        // Clears any queued advance so toggling never leaves two loops running.
        removeCallbacks(play);
        if (canPlaying) {
            postDelayed(play, PLAY_INTERVAL);
        }
    }

    /** 设置分页数据及每页视图的生成方式 */
    public void setDatas(List<?> list, SetPageViewValue pageViewValue) {
        this.pageViewValue = pageViewValue;
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        viewCash.clear();
        // Rebuilds all pages for the new data.
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        // Reapplies the current flag only to reset the timer for the new data.
        setCanPlaying(canPlaying);
    }

    /** 最高一页的高度 */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a fixed height the pager's own measurement is used unchanged.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            // Only the pages the pager currently holds as children are measured; with none the
            // height ends up 0.
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                // Each page is measured with no height limit to learn the height it wants.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
