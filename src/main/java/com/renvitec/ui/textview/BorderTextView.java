/*
 * A text view used as a tag with a thin rounded border. The static initCustomBlueStyle sets its
 * border, text color and size, centering, single line and side padding in code.
 */
package com.renvitec.ui.textview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.renvitec.ui.R;
import com.renvitec.ui.utils.Dp2pxUtils;

/**
 * 带圆角边框的标签文字
 */
public class BorderTextView extends AppCompatTextView {

    public BorderTextView(Context context) {
        super(context);
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 主题蓝色文字与边框，textSizeSp 为字号 */
    public static void initCustomBlueStyle(BorderTextView view, float textSizeSp) {
        Context context = view.getContext();
        int blue = context.getResources().getColor(R.color.color_wm_com_theme, context.getTheme());
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(Dp2pxUtils.toPx(context, 2));
        // Rounding can make 0.5 dp come out as 0 px on low-density screens, e.g. 0.375 + 0.5
        // truncates to 0 at density 0.75, so the stroke is kept at least 1 px wide.
        border.setStroke(Math.max(1, Dp2pxUtils.toPx(context, 0.5f)), blue);
        view.setBackground(border);
        view.setTextColor(blue);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        int padding = Dp2pxUtils.toPx(context, 4);
        view.setPadding(padding, 0, padding, 0);
    }
}
