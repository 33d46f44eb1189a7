/*
 * Builds a tip bar in code. The top row holds a left label that takes the free width and a right
 * label that wraps its content, with a smaller tip line below. The bar starts hidden. setData
 * fills all three labels, hides the tip line when its text is empty and hides the whole bar when
 * all three are empty.
 */
package com.telnerex.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnerex.common.utils.UIUtils;

/**
 * 会话页顶部的订单提示条：左侧订单状态，右侧截止时间，下方状态说明；都为空时隐藏
 */
public class ChatTipView extends LinearLayout {
    private final TextView leftView, rightView, tipView;

    public ChatTipView(Context context) {
        this(context, null);
    }

    public ChatTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 12 dp on the sides and 8 dp above and below.
        int padding = UIUtils.dp2px(12f);
        setPadding(padding, UIUtils.dp2px(8f), padding, UIUtils.dp2px(8f));
        setBackgroundColor(Color.parseColor("#FFF7E8"));
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        leftView = text(context, 14, "#333333");
        rightView = text(context, 13, "#666666");
        rightView.setGravity(Gravity.END);
        // Zero width with weight 1 gives the left label all the space the right label leaves.
        row.addView(leftView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        row.addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tipView = text(context, 12, "#999999");
        addView(tipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    private static TextView text(Context context, int sp, String color) {
        TextView view = new TextView(context);
        // The int is applied in sp, the default unit for setTextSize.
        view.setTextSize(sp);
        view.setTextColor(Color.parseColor(color));
        return view;
    }

    /**
     * info must not be null.
     */
    public void setData(ChatTopTipInfo info) {
        leftView.setText(info.leftString);
        rightView.setText(info.rightString);
        tipView.setText(info.showTipString);
        tipView.setVisibility(UIUtils.visibilityOf(info.showTipString));
        // TextUtils.isEmpty accepts CharSequence, so a styled rightString is checked the same way.
        boolean empty = TextUtils.isEmpty(info.leftString) && TextUtils.isEmpty(info.rightString) && TextUtils.isEmpty(info.showTipString);
        setVisibility(empty ? GONE : VISIBLE);
    }

    public static class ChatTopTipInfo {
        /** 订单状态 */
        public String leftString;
        /** 截止时间（数字着色） */
        public CharSequence rightString;
        /** 状态说明 */
        public String showTipString;
    }
}
