/*
 * Horizontal bottom navigation bar built from a menu resource named in XML: each menu item becomes
 * a TabItem text view of equal weight showing its icon, its title or both. Clicks and selectTabAt
 * both go through selectTab, which leaves only the chosen tab selected and calls the listener only
 * when that tab was not selected before. Each tab can carry a dot or number badge. The bar is
 * measured at a fixed 50 dp height and gets a white background when none is set, plus 5 dp
 * elevation.
 */
package com.renvitec.ui_library.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renvitec.ui.R;

public class BottomTabLayout extends LinearLayout {
    /**
     * Used as the selected key in each tab's ColorStateList.
     */
    private static final int[] selectedStateSet = new int[]{android.R.attr.state_selected};
    private OnTabSelectListener tabSelectListener;

    public BottomTabLayout(Context context) {
        this(context, null);
    }

    public BottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomTabLayout);
        // 0 means no menu attribute, so no tabs are created.
        int tabMenuRes = typedArray.getResourceId(R.styleable.BottomTabLayout_bottomTabMenu, 0);
        int tabTextColor = typedArray.getColor(R.styleable.BottomTabLayout_tabTextColor, 0xff1A1A1A);
        int tabTextSelectColor = typedArray.getColor(R.styleable.BottomTabLayout_tabSelectTextColor, 0xff3B93EB);
        typedArray.recycle();
        // Only the icon and title of each inflated item are read.
        MenuBuilder menu = new MenuBuilder(context);
        MenuInflater menuInflater = new MenuInflater(context);
        if (tabMenuRes != 0) {
            menuInflater.inflate(tabMenuRes, menu);
        }
        for (int i = 0; i < menu.size(); i++) {
            TabItem tabText = new TabItem(context, tabTextColor, tabTextSelectColor, menu.getItem(i).getIcon(), menu.getItem(i).getTitle());
            tabText.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Passes the click to VdsAgent first, then updates the selection.
                    VdsAgent.onClick(this, v);
                    selectTab(v);
                }
            });
            addView(tabText);
        }

        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        ViewCompat.setElevation(this, dpToPx(getContext(), 5));
    }

    private void selectTab(View v) {
        // The clicked child is selected and reported with its child index; every other selected
        // child is cleared. Clicking an already selected tab reports nothing.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == v) {
                if (!v.isSelected()) {
                    v.setSelected(true);
                    if (tabSelectListener != null) {
                        tabSelectListener.onTabSelected(i);
                    }
                }
            } else {
                if (child.isSelected()) {
                    child.setSelected(false);
                }
            }
        }
    }

    public int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel: at density 2.75, 5 dp is 13.75
        // + 0.5 = 14.25, giving 14 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * An out-of-range index gives no child, so nothing happens; a valid index acts like a click,
     * listener call included.
     */
    public void selectTabAt(int index) {
        View child = getChildAt(index);
        if (child instanceof TabItem) {
            selectTab(child);
        }
    }

    /**
     * value above 0 shows a number, below 0 a dot, and 0 hides the badge.
     */
    public void setBadge(int value, int index) {
        View child = getChildAt(index);
        if (child instanceof TabItem) {
            ((TabItem) child).setBadgeCount(value);
        }
    }

    private class TabItem extends AppCompatTextView {

        private Paint badgePaint;
        private int badgeCount;

        public TabItem(Context context, int textColor, int textSelectColor, Drawable topDrawable, CharSequence textTitle) {
            super(context);
            // Width 0 with weight 1 makes all tabs share the bar's width equally.
            LayoutParams lp = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.weight = 1;
            setLayoutParams(lp);
            setMaxLines(1);
            setEllipsize(TextUtils.TruncateAt.END);
            // The selected entry comes first because the empty state set matches any state.
            ColorStateList colorStateList = new ColorStateList(new int[][]{selectedStateSet, TextView.EMPTY_STATE_SET}, new int[]{textSelectColor, textColor});
            setTextColor(colorStateList);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Subtracting 0xcc000000 lowers the alpha byte of an opaque color: the default
                // 0xff3B93EB becomes 0x333B93EB, a faint ripple in the selected color.
                setBackground(new RippleDrawable(ColorStateList.valueOf(textSelectColor - 0xcc000000), null, null));
            } else {
                TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
                ViewCompat.setBackground(this, a.getDrawable(0));
                a.recycle();
            }
            // Icon with title gives a 26 dp icon 3 dp down and 12 sp text; icon only gives a 40 dp
            // icon 5 dp down; title only gives centered 16 sp text; with neither the tab stays
            // blank.
            if (topDrawable != null && !TextUtils.isEmpty(textTitle)) {
                int topMargin = dpToPx(getContext(), 3);
                int drawSize = dpToPx(getContext(), 26);
                topDrawable.setBounds(0, topMargin, drawSize, topMargin + drawSize);
                setCompoundDrawables(null, topDrawable, null, null);
                setCompoundDrawablePadding(topMargin);
                setGravity(Gravity.CENTER_HORIZONTAL);
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                setText(textTitle);
            } else if (topDrawable != null && TextUtils.isEmpty(textTitle)) {
                int topMargin = dpToPx(getContext(), 5);
                int drawSize = dpToPx(getContext(), 40);
                topDrawable.setBounds(0, topMargin, drawSize, topMargin + drawSize);
                setCompoundDrawables(null, topDrawable, null, null);
            } else if (topDrawable == null && !TextUtils.isEmpty(textTitle)) {
                setGravity(Gravity.CENTER);
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                setText(textTitle);
            }
        }

        /**
         * Text size is converted with scaledDensity, so the badge follows the user's font scale.
         */
        private Paint getBadgePaint() {
            if (badgePaint == null) {
                badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                badgePaint.setTextAlign(Paint.Align.CENTER);
                badgePaint.setStyle(Paint.Style.FILL);
                //这里设置为10SP
                badgePaint.setTextSize((int) (10 * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f));
            }
            return badgePaint;
        }

        /**
         * The box starts 2×padding right of the tab's center and spans from padding to 3×padding +
         * text height. Text narrower than tall, such as one digit, gets a box textHeight +
         * 2×padding wide so it reads as a circle; wider text gets textWidth + 3×padding.
         */
        private RectF getBadgeBounds(String count, float padding) {
            Rect targetTxtRect = new Rect();
            getBadgePaint().getTextBounds(count, 0, count.length(), targetTxtRect);
            RectF targetRectF;
            float leftMargin = getWidth() * 0.5f + padding * 2;
            int textWidth = targetTxtRect.width();
            int textHeight = targetTxtRect.height();
            if (textWidth < textHeight) {
                targetRectF = new RectF((int) leftMargin, padding, (int) leftMargin + textHeight + padding * 2, padding * 3 + textHeight);
            } else {
                targetRectF = new RectF((int) leftMargin, padding, (int) leftMargin + textWidth + padding * 3, padding * 3 + textHeight);
            }
            return targetRectF;
        }

        public void setBadgeCount(int badgeCount) {
            this.badgeCount = badgeCount;
            // postInvalidate lets the badge be changed from any thread.
            this.postInvalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Negative counts draw a dot of radius about 3 dp, centered 10 dp plus 2×padding right
            // of center and 2×padding from the top.
            if (badgeCount < 0) {
                float padding = (float) (3 * getContext().getResources().getDisplayMetrics().density + 0.5f);
                getBadgePaint().setColor(0xfff25555);
                float cx = getWidth() * 0.5f + dpToPx(getContext(), 10) + padding * 2;
                float cy = padding * 2;
                canvas.drawCircle(cx, cy, padding, getBadgePaint());
            } else if (badgeCount > 0) {
                String text = "";
                if (badgeCount > 99) {
                    text = "99+";
                } else {
                    text = String.valueOf(badgeCount);
                }
                getBadgePaint().setColor(0xfff25555);
                float padding = (float) (2 * getContext().getResources().getDisplayMetrics().density + 0.5f);
                RectF targetRectF = getBadgeBounds(text, padding);
                // Half the box height as corner radius makes the ends fully round.
                float round = targetRectF.height() * 0.5f;
                canvas.drawRoundRect(targetRectF, round, round, getBadgePaint());
                getBadgePaint().setColor(0XFFFFFFFF);
                float badgeTxtX = targetRectF.left + targetRectF.width() * 0.5f;
                // The baseline sits padding above the box bottom; horizontal centering comes from
                // the paint's Align.CENTER.
                float badgeTxtY = targetRectF.bottom - padding;
                canvas.drawText(text, badgeTxtX, badgeTxtY, getBadgePaint());
            }
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // The content description set below marks the hotspot as done, so it runs once per
            // tab. It limits the ripple to a band half the parent's width, centered on the tab: a
            // 1080 px bar gives maxRadius 270, so a 270 px tab gets -135 to 405.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && w > 0
                    && h > 0 && getContentDescription() == null) {
                if (getParent() instanceof ViewGroup) {
                    int maxRadius = ((ViewGroup) getParent()).getMeasuredWidth() / 4;
                    getBackground().setHotspotBounds(w / 2 - maxRadius, 0, w / 2 + maxRadius, h);
                    setContentDescription("ripple");
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // AT_MOST is turned into EXACTLY at the same size so the bar fills the offered width and
        // the weighted tabs spread across it.
        if (widthMode == MeasureSpec.AT_MOST) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            width = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            widthMeasureSpec = width;
        }
        // Height is always 50 dp, whatever the layout asked for.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(dpToPx(getContext(), 50), MeasureSpec.EXACTLY));
    }

    /**
     * One listener is held; a later call replaces it.
     */
    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        tabSelectListener = onTabSelectListener;
    }

    public interface OnTabSelectListener {
        public void onTabSelected(int position);
    }
}
