/*
 * ItemDecoration for RecyclerViews with a LinearLayoutManager that reserves a gap after each item
 * and paints a colored strip in it, in either orientation. getItemOffsets and onDraw read the same
 * chained settings (width, color, first and last margins, inset padding, starting position), so
 * changes show on the next layout and draw. Other layout managers get no offsets and no drawing.
 */
package com.renvitec.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ava类名:RecyclerViewItemDivider
 * 文件名：RecyclerViewItemDivider
 */

public class RecyclerViewItemDivider extends RecyclerView.ItemDecoration {

    /**
     * Pixels, used both as the gap left after each item and as the drawn strip's thickness.
     */
    private int dividerWith = 1;//分割线宽度
    private int color = 0xfff0f0f0;//分割线颜色
    private Paint paint;
    /**
     * Positions below this get no drawn strip, though getItemOffsets still leaves their gap.
     */
    private int positionOffSet = 0;
    //四个边的inset
    private int[] padding = new int[4];
    /**
     * Any negative value disables the first-item margin; 0 or more replaces the leading offset of
     * position 0. lastMargin works the same for the final position's trailing offset.
     */
    private int firstMargin = -1;
    private int lastMargin = -1;


    /**
     * Created lazily; onDraw calls this before each drawRect that passes the paint field, which is
     * what makes that field non-null there.
     */
    private Paint getPaint() {
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
        }
        return paint;
    }

    /**
     * An adapter implementing this can suppress the strip for single positions; the gap from
     * getItemOffsets stays.
     */
    private interface DivideInterface {
        boolean hideDivider(int position);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            int pos = parent.getChildAdapterPosition(view);        //第几个position
            int itemCount = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;//item total count
            if (orientation == LinearLayoutManager.VERTICAL) {        //只考虑vertical && horizontal
                // Example with width 1, firstMargin 10, lastMargin 20 and 5 items: position 0 gets
                // top 10 and bottom 1, positions 1 to 3 get bottom 1, and position 4 gets bottom
                // 20 instead of the divider gap.
                outRect.bottom = dividerWith;
                if (firstMargin >= 0 && pos == 0) { //第一项
                    outRect.top = firstMargin;
                } else {
                    outRect.top = 0;
                }

                if (lastMargin >= 0 && (pos == itemCount - 1)) { //最后一项
                    outRect.bottom = lastMargin;
                }
            } else if (orientation == LinearLayoutManager.HORIZONTAL) {
                outRect.right = dividerWith;
                if (firstMargin >= 0 && pos == 0) { //第一项
                    outRect.left = firstMargin;
                } else {
                    outRect.left = 0;
                }

                if (lastMargin >= 0 && (pos == itemCount - 1)) { //最后一项
                    outRect.right = lastMargin;
                }
            }
        }
    }


    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Strips are extended on both ends by this half width rounded up: width 1 gives ceil(0.5)
        // = 1 px, width 4 gives 2 px.
        int dividerWidth = (int) Math.ceil(dividerWith * 1.0f / 2);//线宽的一半向上取整，最后一项不画
        //left,right,top,bottom
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int currentPosition = params.getViewAdapterPosition();
            if (parent.getAdapter() != null && parent.getAdapter() instanceof DivideInterface && ((DivideInterface) parent.getAdapter()).hideDivider(currentPosition)) {
                continue;
            }
            int left, right, top, bottom;
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            // Draws only for linear layouts, below items that are neither the last adapter
            // position nor before positionOffSet.
            if (layoutManager instanceof LinearLayoutManager && parent.getAdapter() != null && currentPosition < parent.getAdapter().getItemCount() - 1 && currentPosition >= positionOffSet) {
                int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
                if (orientation == LinearLayoutManager.VERTICAL) { //vertical
                    left = view.getLeft() - dividerWidth - params.leftMargin;
                    right = view.getRight() + dividerWidth + params.rightMargin;
                    // The strip starts at the item's bottom edge plus its bottom margin and fills
                    // the dividerWith pixels reserved by getItemOffsets.
                    top = view.getBottom() + params.bottomMargin;
                    bottom = top + dividerWith;
                    getPaint().setColor(color);

                    c.drawRect(left + padding[0], top, right - padding[2], bottom, paint);

                    getPaint().setColor(0xffffffff);
                    //left margin
                    c.drawRect(left, top, left + padding[0], bottom, paint);
                    //right margin
                    c.drawRect(right - padding[2], top, right, bottom, paint);
                } else if (orientation == LinearLayoutManager.HORIZONTAL) {       //横向
                    left = view.getRight() + params.rightMargin;
                    right = left + dividerWith;
                    top = view.getTop() - dividerWidth - params.topMargin;
                    bottom = view.getBottom() + dividerWidth + params.bottomMargin;
                    getPaint().setColor(color);

                    c.drawRect(left, top + padding[1], right, bottom - padding[3], paint);
                    getPaint().setColor(0xffffffff);
                    //top
                    c.drawRect(left, top, right, top + padding[1], paint);
                    //bottom margin
                    c.drawRect(left, bottom - padding[3], right, bottom, paint);
                }

            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    /**
     * Setters return this so they can be chained; none requests a redraw itself.
     */
    public RecyclerViewItemDivider setDividerColor(int color) {
        this.color = color;
        return this;
    }

    public RecyclerViewItemDivider setDividerWith(int dividerWith) {
        this.dividerWith = dividerWith;
        return this;
    }

    public RecyclerViewItemDivider setFirstMargin(int firstMargin) {
        this.firstMargin = firstMargin;
        return this;
    }

    public RecyclerViewItemDivider setLastMargin(int lastMargin) {
        this.lastMargin = lastMargin;
        return this;
    }

    public RecyclerViewItemDivider setPadding(int l, int t, int r, int b) {
        padding[0] = l;
        padding[1] = t;
        padding[2] = r;
        padding[3] = b;
        return this;
    }

    public RecyclerViewItemDivider setPositionOffSet(int positionOffSet) {
        this.positionOffSet = positionOffSet;
        return this;
    }
}
