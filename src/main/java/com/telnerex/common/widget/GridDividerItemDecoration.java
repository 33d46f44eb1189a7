/*
 * Spaces grid items and paints the gaps with one color. getItemOffsets splits each column gap so
 * that every column loses the same width. It also adds a row gap below each item, which can be
 * left off the last row. onDraw fills the bottom and right offset areas of each child. All sizes
 * come from the Builder and stay fixed after build.
 */
package com.telnerex.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的间隔：列间距、行间距（dimen 资源），间隔涂成给定颜色；可不留最后一行下方的间隔
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpan, verticalSpan;
    private final boolean showLastLine;
    private final Paint paint = new Paint();

    private GridDividerItemDecoration(Builder builder) {
        horizontalSpan = builder.horizontalSpan;
        verticalSpan = builder.verticalSpan;
        showLastLine = builder.showLastLine;
        paint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Layout managers other than grid count as one column, which gives zero side offsets.
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view), count = state.getItemCount();
        // A view with no adapter position, such as one being removed, gets no offset.
        if (position < 0) return;
        int column = position % spanCount;
        // The item is in the last row when its row index equals the row of the final item. For
        // example, with 7 items in 3 columns, positions 6 and up are in row 2.
        boolean lastRow = position / spanCount == (count - 1) / spanCount;
        // 每列分得相同的宽度
        outRect.left = column * horizontalSpan / spanCount;
        outRect.right = horizontalSpan - (column + 1) * horizontalSpan / spanCount;
        outRect.bottom = lastRow && !showLastLine ? 0 : verticalSpan;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect offsets = new Rect();
            // Reads back the offsets set in getItemOffsets, so the painted areas match the gaps.
            parent.getLayoutManager().calculateItemDecorationsForChild(child, offsets);
            // The bottom strip extends over both side offsets, so it also covers the corners where
            // row and column gaps meet.
            c.drawRect(child.getLeft() - offsets.left, child.getBottom(), child.getRight() + offsets.right, child.getBottom() + offsets.bottom, paint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + offsets.right, child.getBottom(), paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int color, horizontalSpan, verticalSpan;
        /**
         * Unset colors and spans stay 0. The last row keeps its gap unless this is set to false.
         */
        private boolean showLastLine = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setColorResource(int colorRes) {
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setHorizontalSpan(int dimenRes) {
            // Takes a dimension resource id, not pixels. It is converted to whole pixels once,
            // here.
            horizontalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setVerticalSpan(int dimenRes) {
            verticalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public GridDividerItemDecoration build() {
            return new GridDividerItemDecoration(this);
        }
    }
}
