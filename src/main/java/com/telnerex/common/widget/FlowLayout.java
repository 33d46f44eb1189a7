/*
 * Lays out children left to right and wraps to a new row when the next child plus the trailing
 * column gap would pass the width. columnSpace and rowSpace are also used as the outer gaps.
 * onMeasure and onLayout walk the children with the same wrapping rule: measure sums row heights
 * into the view height, and layout places children row by row. A positive maxLines stops the walk
 * at the first child that would open a row past the limit. Spacing and the line limit come from
 * XML attributes and are kept through state save and restore.
 */
package com.telnerex.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnerex.common.R;

public class FlowLayout extends ViewGroup {

    protected int columnSpace;
    protected int rowSpace;
    protected int maxLines;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public int dip2px(float dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 + 0.5, which
        // truncates to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public int getColumnSpace() {
        return columnSpace;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public int getRowSpace() {
        return rowSpace;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Starting at columnSpace and rowSpace leaves a gap of that size before the first column
        // and above the first row.
        int childLeft = this.columnSpace;
        int childTop = this.rowSpace;
        int selfWidth = r - l;
        int lineHeight = 0;
        int lines = 1;

        for (int i = 0, n = this.getChildCount(); i < n; i++) {
            View child = this.getChildAt(i);
            // Gone children take no space and never cause a wrap here.
            if (child.getVisibility() == View.GONE) continue;

            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();
            // The running maximum is taken before the wrap test. A tall child that wraps therefore
            // also raises the height of the row it leaves, and the new row then starts at this
            // child's height.
            lineHeight = Math.max(cHeight, lineHeight);

            // Example: width 300, gap 10, childLeft 200 and a child 100 wide give 200 + 100 + 10 =
            // 310 > 300, so the child starts a new row at left 10.
            if (childLeft + cWidth + this.columnSpace > selfWidth) {
                lines++;
                // With maxLines 2, the child that would open row 3 and every child after it are
                // left unplaced.
                if (this.maxLines > 0 && lines > this.maxLines) {
                    break;
                } else {
                    childLeft = this.columnSpace;
                    childTop += lineHeight + this.rowSpace;

                    lineHeight = cHeight;
                }
            }

            child.layout(childLeft, childTop, childLeft + cWidth, childTop + cHeight);
            childLeft += cWidth + this.columnSpace;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childLeft = this.columnSpace;
        int childTop = this.rowSpace;
        int lineHeight = 0;
        // resolveSize with 0 yields the spec size for EXACTLY and AT_MOST, and 0 for UNSPECIFIED.
        // In the last case every child is treated as wrapping.
        int selfWidth = resolveSize(0, widthMeasureSpec);
        int lines = 1;
        for (int i = 0, n = this.getChildCount(); i < n; i++) {
            View child = this.getChildAt(i);
            if (child instanceof TextView) {
                TextView tv = (TextView) child;
                // Caps text children at the width between the two side gaps, so a single long
                // label can still fit within one row.
                tv.setMaxWidth(selfWidth - columnSpace * 2);
            }
            this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();
            lineHeight = Math.max(cHeight, lineHeight);

            if (childLeft + cWidth + this.columnSpace > selfWidth) {
                lines++;
                if (this.maxLines > 0 && lines > this.maxLines) {
                    break;
                } else {
                    childLeft = this.columnSpace;
                    childTop += lineHeight + this.rowSpace;
                    lineHeight = cHeight;
                }

            }
            childLeft += cWidth + this.columnSpace;
        }
        // Adds the final row's height plus a bottom gap of rowSpace. For example, two rows of 40
        // px with rowSpace 5 give 5 + 40 + 5 + 40 + 5 = 95.
        int selfHeight = childTop + lineHeight + this.rowSpace;
        this.setMeasuredDimension(selfWidth, resolveSize(selfHeight, heightMeasureSpec));
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Expects the FlowState built by onSaveInstanceState.
        FlowState fs = (FlowState) state;
        super.onRestoreInstanceState(fs.getSuperState());
        this.columnSpace = fs.columnSpace;
        this.rowSpace = fs.rowSpace;
        this.maxLines = fs.maxLines;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        FlowState fs = new FlowState(super.onSaveInstanceState());
        fs.columnSpace = this.columnSpace;
        fs.rowSpace = this.rowSpace;
        fs.maxLines = this.maxLines;
        return fs;
    }

    /**
     * Takes pixels, unlike setSpace, which converts from dp.
     */
    public void setColumnSpace(int columnSpace) {
        this.columnSpace = columnSpace;
    }

    public FlowLayout setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    public void setRowSpace(int rowSpace) {
        this.rowSpace = rowSpace;
    }

    public FlowLayout setSpace(float column, float row) {
        // Converts dp to pixels and returns this, so it can be chained with setMaxLines.
        this.columnSpace = this.dip2px(column);
        this.rowSpace = this.dip2px(row);
        return this;
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        // The defaults are 10 dp between columns, 5 dp between rows and 0 lines, where 0 means no
        // line limit.
        this.columnSpace = ta.getDimensionPixelSize(R.styleable.FlowLayout_columnSpace, this.dip2px(10));
        this.rowSpace = ta.getDimensionPixelSize(R.styleable.FlowLayout_rowSpace, this.dip2px(5));
        this.maxLines = ta.getInt(R.styleable.FlowLayout_maxLines, 0);
        ta.recycle();
    }

    private static class FlowState extends BaseSavedState {

        public static final Parcelable.Creator<FlowState> CREATOR = new Parcelable.Creator<FlowState>() {
            @Override
            public FlowState createFromParcel(Parcel source) {
                return new FlowState(source);
            }

            @Override
            public FlowState[] newArray(int size) {
                return new FlowState[size];
            }
        };

        int columnSpace;
        int rowSpace;
        int maxLines;

        FlowState(Parcelable superState) {
            super(superState);
        }

        FlowState(Parcel source) {
            super(source);
            // Reads the fields in the order writeToParcel writes them, so the two methods must
            // change together.
            this.columnSpace = source.readInt();
            this.rowSpace = source.readInt();
            this.maxLines = source.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.columnSpace);
            out.writeInt(this.rowSpace);
            out.writeInt(this.maxLines);
        }
    }
}
