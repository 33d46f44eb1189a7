/*
 * Supplies RecyclerView item offsets for lists laid out by a LinearLayoutManager, including its
 * GridLayoutManager subclass; other layout managers get no offsets. The constructors only fill
 * fields, and getItemOffsets reads horizontalSpacing and paddingLeft. It gives vertical lists a
 * bottom gap, and gives horizontal lists left and right gaps that depend on whether the item is
 * first, last or in between.
 */
package com.telnerex.palmarmedicine.views.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerex.common.utils.UIUtils;

/**
 * RecyclerView 列表项间距
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int verticalSpacing;
    private int horizontalSpacing;
    private int defaultSpacing;
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;

    /**
     * Sets all four edge paddings explicitly; the shorter constructors leave any padding they do
     * not take at 0.
     */
    public SpacingItemDecoration(int verticalSpacing, int horizontalSpacing, int paddingLeft, int paddingRight,int paddingTop,int paddingBottom) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        this.defaultSpacing = verticalSpacing;
    }

    /**
     * 设置内间距，分别用于设置四个边缘内边距
     *
     * @param defaultSpacing 内间距
     * @param paddingLeft    左边内边距
     * @param paddingRight   右边内边距
     * @param paddingTop     上边内边距
     * @param paddingBottom  底边内边距
     */
    public SpacingItemDecoration(int defaultSpacing, int paddingLeft, int paddingRight, int paddingTop, int paddingBottom) {
        this.defaultSpacing = defaultSpacing;
        this.verticalSpacing = defaultSpacing;
        this.horizontalSpacing = defaultSpacing;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    /**
     * paddingLeft stays 0 here, so horizontal lists built with this constructor use the fixed 15dp
     * end margins.
     */
    public SpacingItemDecoration(int defaultSpacing) {
        this.defaultSpacing = defaultSpacing;
        this.verticalSpacing = defaultSpacing;
        this.horizontalSpacing = defaultSpacing;
    }

    /**
     * 设置内边距
     */
    public SpacingItemDecoration(int defaultSpacing, int defaultPadding) {
        // defaultPadding lands only in paddingLeft, which in a horizontal list becomes the start
        // margin of the first item and the end margin of the last.
        this.defaultSpacing = defaultSpacing;
        this.verticalSpacing = defaultSpacing;
        this.horizontalSpacing = defaultSpacing;
        this.paddingLeft = defaultPadding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The default implementation zeroes outRect, so every early return below leaves the item
        // with no offsets.
        super.getItemOffsets(outRect, view, parent, state);
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int itemCount = state.getItemCount();
        // The count comes from State, i.e. the current layout pass; with no items lastPosition is
        // -1 and matches no position.
        int lastPosition = itemCount - 1; //最后一项的下标位置
        // Items without an adapter position, such as a view being removed, get no spacing.
        if (childAdapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        if (layoutManager instanceof LinearLayoutManager) {
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation == OrientationHelper.VERTICAL) {
                //纵向的recycleView
                outRect.set(0, 0, 0, horizontalSpacing);
                // The last item gets no bottom gap, so the list ends without trailing space; a
                // single item is also the last and gets none.
                if (childAdapterPosition == lastPosition) {
                    //最后一项不设置底部的间隔
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, 0, 0, horizontalSpacing);
                }
            } else {
                //横向的recycleView
                if (paddingLeft>0){
                    if (childAdapterPosition==0){
                        outRect.set(paddingLeft,0,horizontalSpacing,0);
                    }else if (childAdapterPosition==lastPosition){
                        outRect.set(0,0,paddingLeft,0);
                    }else {
                        outRect.set(0,0,horizontalSpacing,0);
                    }
                }else {
                    // Without a positive paddingLeft, the list ends use 15dp converted to pixels
                    // instead.
                    if (childAdapterPosition==0){
                        outRect.set(UIUtils.dp2px(15.0F),0,horizontalSpacing,0);
                    }else if (childAdapterPosition==lastPosition){
                        outRect.set(0,0,UIUtils.dp2px(15.0F),0);
                    }else {
                        outRect.set(0,0,horizontalSpacing,0);
                    }
                }
            }
        }
    }
}
