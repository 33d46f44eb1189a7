/*
 * Shows grouped rows in a vertical RecyclerView. An item decoration paints the headers and
 * dividers instead of adding them as list items, a header stays pinned for the group at the top,
 * and an optional index bar sits on the right. A TableDataSource supplies the group and row
 * counts, the views and the headers. The adapter flattens the groups into one position range and
 * maps each position back to a group and row by walking the counts. The decoration gets its
 * offsets from the adapter, which reserves space above each group's first row for its header and
 * above other rows for a divider, and then paints into that space. Touching the index bar shows a
 * large letter overlay and scrolls to the first group whose header title matches.
 */
package com.renvitec.ui_library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 低仿ios的uitableview。自带索引、可滑动顶部悬浮吸顶。可选择设置头和尾。
 */
public class UITableView extends FrameLayout {

    /**
     * 列表的数据源与回调
     */
    public static abstract class TableDataSource {


        /**
         * The default divider is 0.5dp high, with a 15dp start inset and no end inset. It is
         * requested again for every row after position 0 that gets no header, so overrides should
         * be cheap, and they may return null for no divider.
         */
        public SectionFooter getFooter() {
            return new SectionFooter(0.5f, 0xfff0f0f0, 15, 0);
        }

        /**
         * Extra space in dp below the last row. It is only added when the value is positive, the
         * last row is past position 0 and that row receives no header.
         */
        public float getBottomOffset() {
            return 0;
        }

        /**
         * @return 多少组
         */
        public int getGroupCount() {
            // Called in every loop of resolvePosition and getItemCount, so it runs many times in
            // each layout and draw pass.
            return 1;
        }

        /**
         * @param group 组下标
         * @return 多少行
         */
        public abstract int getRowCount(int group);

        /**
         * 类似recyclerview 有需要可以复写以实现多menu
         */
        public int getItemType(int position, int groupIndex, int rowIndex) {
            // The returned value is passed to createItemView and bindItemView as viewType. Rows
            // with the same type share recycled views.
            return 1;
        }

        /**
         * Called only when the RecyclerView needs a new holder. The returned view may later be
         * rebound to any row of the same type.
         */
        public abstract View createItemView(Context context, int viewType);

        public abstract void bindItemView(int position, int groupIndex, int rowIndex, int viewType, View itemView);

        /**
         * @return header
         */
        public SectionHeader getHeader(int groupIndex) {
            // A null header, or one whose heightDp is not above zero, means the group gets no
            // header gap, no painted band and no sticky header. The header title is also what the
            // index bar matches against.
            return null;
        }

        /**
         * 是否显示右侧索引栏
         */
        public boolean shouldShowIndex() {
            // Read only in setDelegate and reloadData. The index bar is created the first time
            // either of them sees true here.
            return false;
        }


    }


    private RecyclerView recyclerView;
    private TableAdapter adapter;
    /**
     * Set by setDelegate. The adapter and its decoration read it on every call, and they are
     * created only once it is set.
     */
    private TableDataSource delegate;

    /**
     * Created lazily and added once as a child drawn over the list. After that it is only hidden,
     * never removed.
     */
    @Nullable
    private SlideView slideView;

    public UITableView(@NonNull Context context) {
        this(context, null);
    }

    public UITableView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UITableView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(recyclerView);

    }


    /**
     * @param dataSource dataSource
     */
    public void setDelegate(@NonNull TableDataSource dataSource) {
        // The first call creates the adapter and its decoration, and later calls keep them and
        // only refresh the data. Adding the decoration a second time would double the offsets and
        // the painting.
        this.delegate = dataSource;
        if (adapter == null) {
            recyclerView.setAdapter(adapter = new TableAdapter());
            recyclerView.addItemDecoration(new TableItemDecoration());
        } else {
            adapter.notifyDataSetChanged();
        }
        if (dataSource.shouldShowIndex()) {
            if (slideView == null) {
                addView(slideView = new SlideView(getContext()));
            }
        } else {
            if (slideView != null && slideView.getVisibility() == VISIBLE) {
                slideView.setVisibility(GONE);
            }
        }
    }


    /**
     * Does nothing until setDelegate has run. After that it refreshes the rows and checks the
     * index bar again.
     */
    public void reloadData() {
        if (adapter != null && delegate != null) {
            adapter.notifyDataSetChanged();
            if (delegate.shouldShowIndex()) {
                if (slideView == null) {
                    addView(slideView = new SlideView(getContext()));
                }
            } else {
                if (slideView != null && slideView.getVisibility() == VISIBLE) {
                    slideView.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Called by the index bar. An empty or null title hides the overlay. Otherwise the overlay is
     * created on first use, centred over the list, given the letter and shown, and the list then
     * scrolls to the matching group.
     */
    private void setCurrentIndexTitle(String string) {
        if (TextUtils.isEmpty(string)) {
            if (indexTitleView != null && indexTitleView.getVisibility() == VISIBLE) {
                indexTitleView.setVisibility(GONE);
            }
        } else {
            if (indexTitleView == null) {
                indexTitleView = new TextView(getContext());
                // A 75dp square rounded to pixels: at density 2.0 this is (int)(150 + 0.5) =
                // 150px.
                int width = (int) (75 * getResources().getDisplayMetrics().density + 0.5f);
                indexTitleView.setLayoutParams(new LayoutParams(width, width, Gravity.CENTER));
                indexTitleView.setGravity(Gravity.CENTER);
                indexTitleView.setTextColor(Color.WHITE);
                indexTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(0x55000000);
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setCornerRadius(5 * getResources().getDisplayMetrics().density + 0.5f);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    indexTitleView.setBackground(gradientDrawable);
                } else {
                    indexTitleView.setBackgroundDrawable(gradientDrawable);
                }
                addView(indexTitleView);
            }
            indexTitleView.setText(string);
            if (indexTitleView.getVisibility() != VISIBLE) {
                indexTitleView.setVisibility(VISIBLE);
            }

            // The adapter is non-null here, because the index bar that calls this method is only
            // created after setDelegate has made the adapter.
            adapter.scrollToTitle(string);

        }
    }

    private TextView indexTitleView;


    /**
     * The fields are package-visible so the adapter can read them directly. heightDp and
     * leftOffset are in dp and textSize is in sp; they are converted to pixels at draw time.
     */
    public static class SectionHeader {
        float heightDp = 30;
        float leftOffset = 15;
        int textSize = 15;
        int backColor = 0xfff0f0f0;
        int textColor = 0xff1a1a1a;
        String title;

        /**
         * @param heightDp   要绘制的高度
         * @param leftOffset 绘制左上的偏移
         * @param textSize   文字大小
         * @param backColor  绘制背景
         * @param textColor  绘制前景
         * @param title      绘制文字
         */
        public SectionHeader(float heightDp, float leftOffset, int textSize, int backColor, int textColor, String title) {
            this.heightDp = heightDp;
            this.leftOffset = leftOffset;
            this.textSize = textSize;
            this.backColor = backColor;
            this.textColor = textColor;
            this.title = title;
        }
    }

    /**
     * Describes the divider drawn above rows that get no header. startOffsetDp and endOffsetDp
     * inset it from the left and right edges.
     */
    public static class SectionFooter {
        float heightDp = 0.5f;
        int backColor = 0xff000fff;
        int startOffsetDp;
        int endOffsetDp;

        /**
         * @param heightDp      分割线高度
         * @param backColor     绘制背景颜色
         * @param startOffsetDp 偏移offset
         * @param endOffsetDp   偏移offset
         */
        public SectionFooter(float heightDp, int backColor, int startOffsetDp, int endOffsetDp) {
            this.heightDp = heightDp;
            this.backColor = backColor;
            this.startOffsetDp = startOffsetDp;
            this.endOffsetDp = endOffsetDp;
        }
    }


    /**
     * Forwards each call to the adapter, so the offsets, the bands under the rows and the sticky
     * header over them all come from the same data source and paint.
     */
    private class TableItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            adapter.applyItemOffsets(outRect, view, parent, state);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            adapter.drawSectionHeaders(c, parent, state);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            adapter.drawStickyHeader(c, parent, state);
        }
    }


    /**
     * Flattens all groups into one position range: group 0's rows come first, then group 1's, and
     * so on.
     */
    private class TableAdapter extends RecyclerView.Adapter {
        private Paint paint;

        @Override
        public int getItemCount() {
            // The sum of the row counts. Groups of 3 and 2 rows give 5 positions, and a group with
            // 0 rows adds nothing.
            int count = 0;
            for (int i = 0; i < delegate.getGroupCount(); i++) {
                count += delegate.getRowCount(i);
            }
            return count;
        }

        @Override
        public int getItemViewType(int position) {
            // Index 0 receives the group and index 1 the row within that group.
            int[] positionRef = new int[2];
            resolvePosition(position, positionRef);
            return delegate.getItemType(position, positionRef[0], positionRef[1]);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int[] positionRef = new int[2];
            resolvePosition(position, positionRef);
            delegate.bindItemView(position, positionRef[0], positionRef[1], delegate.getItemType(position, positionRef[0], positionRef[1]), holder.itemView);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewHolder is abstract, so an empty anonymous subclass wraps the view returned by
            // the data source.
            return new RecyclerView.ViewHolder(delegate.createItemView(parent.getContext(), viewType)) {
            };
        }

        /**
         * A row starts a group when it is position 0 or when its group differs from the previous
         * row's group, and only such rows ask for a header. With groups of 3 and 2 rows, position
         * 3 resolves to group 1 and position 2 to group 0, so position 3 gets group 1's header.
         */
        void applyItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            // mLastSection ends up holding this row's group, and mLastSectionPosition holds the
            // previous row's group.
            int mLastSection = 0, mLastSectionPosition = 0;
            SectionHeader header = null;
            int[] positionRef = new int[2];
            resolvePosition(position, positionRef);
            if (position == 0) {
                header = delegate.getHeader(positionRef[0]);
            } else {
                mLastSection = positionRef[0];
                resolvePosition(position - 1, positionRef);
                mLastSectionPosition = positionRef[0];
                if (mLastSectionPosition != mLastSection) {
                    header = delegate.getHeader(mLastSection);
                }
            }
            if (null != header && header.heightDp > 0.0f) {
                // The header height in pixels: 30dp at density 2.0 gives (int)(60 + 0.5) = 60.
                outRect.top = (int) (header.heightDp * parent.getResources().getDisplayMetrics().density + 0.5f);
            } else if (position > 0) { // 分割线
                SectionFooter footer = delegate.getFooter();
                if (footer != null && footer.heightDp > 0.0f) {
                    outRect.top = (int) (footer.heightDp * parent.getResources().getDisplayMetrics().density + 0.5f);
                }
                // The bottom gap is on the same branch as the divider, so a last row that begins a
                // group with a header gets no bottom offset.
                if (position == getItemCount() - 1 && delegate.getBottomOffset() > 0) {
                    outRect.bottom = (int) (delegate.getBottomOffset() * parent.getResources().getDisplayMetrics().density + 0.5f);
                }
            }
        }

        /**
         * Created on first use and shared by both draw methods. Later lines use the paint field
         * directly and rely on this call having created it.
         */
        public Paint getPaint() {
            if (paint == null) {
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
            }
            return paint;
        }

        /**
         * Walks only the attached children and repeats the header test from applyItemOffsets, so
         * each band or divider fills exactly the gap reserved above its row.
         */
        void drawSectionHeaders(Canvas c, RecyclerView parent, RecyclerView.State state) {
            float left = parent.getPaddingLeft();
            float right = parent.getMeasuredWidth() - parent.getPaddingRight();
            int count = parent.getChildCount();
            for (int layoutPos = 0; layoutPos < count; layoutPos++) {
                View child = parent.getChildAt(layoutPos);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int position = params.getViewLayoutPosition();
                int mLastSection = 0, mLastSectionPosition = 0;
                SectionHeader header = null;
                int[] positionRef = new int[2];
                resolvePosition(position, positionRef);
                if (position == 0) {
                    header = delegate.getHeader(positionRef[0]);
                } else {
                    mLastSection = positionRef[0];
                    resolvePosition(position - 1, positionRef);
                    mLastSectionPosition = positionRef[0];
                    if (mLastSectionPosition != mLastSection) {
                        header = delegate.getHeader(mLastSection);
                    }
                }
                if (null != header && header.heightDp > 0.0f) {
                    // The band ends at the child's top edge minus its top margin and extends
                    // upward by the header height.
                    float bottom = child.getTop() - params.topMargin;
                    float top = bottom - (header.heightDp * parent.getResources().getDisplayMetrics().density + 0.5f);
                    getPaint().setColor(header.backColor);
                    c.drawRect(left, top, right, bottom, paint);

                    if (!TextUtils.isEmpty(header.title) && header.textSize > 0) {
                        paint.setColor(header.textColor);
                        paint.setTextSize(header.textSize * parent.getResources().getDisplayMetrics().scaledDensity + 0.5f);
                        // ascent is negative and descent is positive, so this is their sum.
                        // Subtracting it from the summed band edges and halving the result centres
                        // the text. For a band from 0 to 60 with ascent -20 and descent 5, the sum
                        // is -15 and the baseline lands at (60 + 15) / 2 = 37.5.
                        float textHeight = getPaint().getFontMetrics().ascent + getPaint().getFontMetrics().descent;
                        c.drawText(header.title, header.leftOffset * parent.getResources().getDisplayMetrics().density + 0.5f, (bottom + top - textHeight) * 0.5f, paint);
                    }
                } else if (position > 0) {
                    SectionFooter footer = delegate.getFooter();
                    if (footer != null && footer.heightDp > 0.0f) {
                        float bottom = child.getTop() - params.topMargin;
                        float top = bottom - (footer.heightDp * parent.getResources().getDisplayMetrics().density + 0.5f);
                        getPaint().setColor(footer.backColor);
                        // The divider is inset by startOffsetDp on the left and endOffsetDp on the
                        // right, each converted to whole pixels.
                        c.drawRect(left + (int) (footer.startOffsetDp * parent.getResources().getDisplayMetrics().density + 0.5f), top, right - (int) (footer.endOffsetDp * parent.getResources().getDisplayMetrics().density + 0.5f), bottom, paint);
                    }
                }
            }
        }

        /**
         * Painted after the rows, at the top padding, with the header of the first visible row's
         * group, so the current group's title stays pinned while its rows scroll beneath it. When
         * no row is visible, the position is NO_POSITION; it matches no row, so group 0 stays in
         * the array.
         */
        void drawStickyHeader(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
            int[] positionRef = new int[2];
            resolvePosition(pos, positionRef);
            SectionHeader header = delegate.getHeader(positionRef[0]);
            if (null != header && header.heightDp > 0.0f) {
                float left = parent.getPaddingLeft();
                float right = parent.getMeasuredWidth() - parent.getPaddingRight();
                float top = parent.getPaddingTop();
                float bottom = header.heightDp * parent.getResources().getDisplayMetrics().density + top + 0.5f;
                getPaint().setColor(header.backColor);
                c.drawRect(left, top, right, bottom, paint);

                if (!TextUtils.isEmpty(header.title) && header.textSize > 0) {
                    paint.setColor(header.textColor);
                    paint.setTextSize(header.textSize * parent.getResources().getDisplayMetrics().scaledDensity + 0.5f);
                    float textHeight = getPaint().getFontMetrics().ascent + getPaint().getFontMetrics().descent;
                    c.drawText(header.title, header.leftOffset * parent.getResources().getDisplayMetrics().density + 0.5f, (bottom + top - textHeight) * 0.5f, paint);
                }
            }
        }

        /**
         * The star entry scrolls to the first row and # to the last. Any other letter scans the
         * positions in order and brings the first row whose group header title equals it to the
         * top. If nothing matches, the list does not move.
         */
        void scrollToTitle(String currentTitle) {
            if ("☆".equals(currentTitle)) {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            } else if ("#".equals(currentTitle)) {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(getItemCount() - 1, 0);
            } else {
                int[] positionRef = new int[2];
                // Each pass calls resolvePosition, which walks the groups itself, so this scan
                // grows with the square of the row count.
                for (int i = 0; i < getItemCount(); i++) {
                    resolvePosition(i, positionRef);
                    SectionHeader sectionHeader = delegate.getHeader(positionRef[0]);
                    if (sectionHeader != null && currentTitle.equals(sectionHeader.title)) {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }

        }

        // 将列表位置拆解为组下标和行下标
        private void resolvePosition(int positionInAdapter, int[] resultPositions) {
            // With groups of 3 and 2 rows, position 4 equals basePosition 3 plus j 1, which gives
            // group 1 and row 1. The break only leaves the row loop, but later groups cannot match
            // because basePosition has already moved past. A position outside the range matches
            // nothing and leaves the array unchanged.
            int basePosition = 0;
            for (int i = 0; i < delegate.getGroupCount(); i++) {
                int rowCount = delegate.getRowCount(i);
                for (int j = 0; j < rowCount; j++) {
                    if (positionInAdapter == basePosition + j) {
                        resultPositions[0] = i;
                        resultPositions[1] = j;
                        break;
                    }
                }
                basePosition += rowCount;
            }
        }
    }


    /**
     * An index bar 25dp wide and full height, aligned to the end edge of the table. It draws the
     * entries of indexTitles and reports the touched one through setCurrentIndexTitle.
     */
    private class SlideView extends View {
        /**
         * -1 means no entry is touched; any other value is the index of the highlighted entry.
         */
        private int selectedIndex = -1;
        private Paint paint;
        private char[] indexTitles;

        public SlideView(Context context) {
            super(context);
            setLayoutParams(new LayoutParams((int) (25 * getResources().getDisplayMetrics().density + 0.5f), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
            setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // indexTitles is filled in onDraw, so touches that arrive before the first
                    // draw are not consumed.
                    if (indexTitles == null || indexTitles.length <= 0) {
                        return false;
                    }
                    final float itemHeight = 1f * getMeasuredHeight() / indexTitles.length;
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE:
                            // The slot under the finger, clamped to the title range. With a height
                            // of 560px and 28 titles each slot is 20px, so y = 45 gives slot 2,
                            // entry B, and a y past the bottom gives the last entry, #.
                            int potential = (int) (event.getY() / itemHeight);
                            int position = potential >= 0 ? (potential > indexTitles.length - 1 ? indexTitles.length - 1 : potential) : 0;
                            // The overlay and the scroll only update when the slot changes, not on
                            // every move event.
                            if (selectedIndex != position) {
                                selectedIndex = position;
                                postInvalidate();
                                setCurrentIndexTitle(String.valueOf(indexTitles[position]));
                            }
                            return true;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // Lifting or cancelling the touch clears the highlight and hides the
                            // overlay. A null title does not scroll the list.
                            selectedIndex = -1;
                            postInvalidate();
                            setCurrentIndexTitle(null);
                            return true;
                    }
                    return true;
                }
            });

        }

        public Paint getPaint() {
            if (paint == null) {
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextAlign(Paint.Align.CENTER);
            }
            return paint;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (indexTitles == null) {
                // 28 entries: the star and # match the special cases in scrollToTitle, and the
                // letters are matched against header titles.
                indexTitles = new char[]{'☆', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '#'};
            }
            final int measuredWidth = getMeasuredWidth();
            final int measuredHeight = getMeasuredHeight();
            // A darker backdrop is drawn over the bar while a touch is in progress.
            if (selectedIndex > -1) {
                getPaint().setColor(0x33000000);
                canvas.drawRect(0, 0, measuredWidth, measuredHeight, paint);
            }
            //计算每项的高度
            final float itemHeight = 1f * measuredHeight / indexTitles.length;
            //指定起点
            final float X = 0.5f * measuredWidth;
            //产生字体
            getPaint().setTextSize(Math.min(itemHeight, measuredWidth) * 0.6f);
            //ascent为负
            final float offset = paint.getFontMetrics().ascent * 0.5f;
            // Each entry's baseline is the bottom of its slot moved up by half the ascent. With
            // 20px slots and an ascent of -10, entry 0 sits at 20 - 5 = 15.
            for (int i = 0; i < indexTitles.length; i++) {
                getPaint().setColor(selectedIndex == i ? Color.WHITE : 0xff606060);
                // This drawText overload draws one char, taken from the array at index i.
                canvas.drawText(indexTitles, i, 1, X, itemHeight * (i + 1) + offset, paint);
            }
        }


        @Override
        public void onWindowFocusChanged(boolean hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);
            // Losing window focus drops the highlight index, so the next touch on any entry counts
            // as a change.
            if (!hasWindowFocus) {
                selectedIndex = -1;
            }
        }

        final UITableView outerTableView() {
            return UITableView.this;
        }
    }

}
