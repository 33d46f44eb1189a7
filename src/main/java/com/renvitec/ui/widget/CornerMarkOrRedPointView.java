/*
 * Shows either an image badge loaded by Glide from a URL or an unread red dot or count, never
 * both. Each setter hides the other child, and the whole view stays GONE until something is shown.
 */
package com.renvitec.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * 角标：图片角标，或未读红点/未读数
 */
public class CornerMarkOrRedPointView extends FrameLayout {

    private final ImageView cornerImage;
    private final TextView redPoint;

    public CornerMarkOrRedPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerImage = new ImageView(context);
        redPoint = new TextView(context);
        redPoint.setTextColor(Color.WHITE);
        redPoint.setTextSize(9);
        redPoint.setGravity(Gravity.CENTER);
        GradientDrawable dot = new GradientDrawable();
        dot.setColor(Color.RED);
        // A large radius turns the badge into a circle, or into a pill when the text widens it.
        dot.setCornerRadius(100);
        redPoint.setBackground(dot);
        addView(cornerImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(redPoint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public void setCornerImageUrl(String url) {
        redPoint.setVisibility(GONE);
        // An empty or null URL hides the whole badge.
        if (TextUtils.isEmpty(url)) {
            cornerImage.setVisibility(GONE);
            setVisibility(GONE);
            return;
        }
        cornerImage.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        Glide.with(getContext()).load(url).into(cornerImage);
    }

    /**
     * @param count      未读数，0 时隐藏
     * @param showNumber 显示数字，否则只显示红点
     */
    public void setUnread(int count, boolean showNumber) {
        cornerImage.setVisibility(GONE);
        // Counts above 99 show "99+", e.g. for 120; a count of 7 shows "7"; in dot mode the text
        // is empty.
        redPoint.setText(showNumber ? (count > 99 ? "99+" : String.valueOf(count)) : "");
        // Minimum sizes are in pixels: 30 for a number, 16 for a bare dot.
        redPoint.setMinWidth(showNumber ? 30 : 16);
        redPoint.setMinHeight(showNumber ? 30 : 16);
        // Zero or negative counts hide the badge.
        redPoint.setVisibility(count > 0 ? VISIBLE : GONE);
        setVisibility(count > 0 ? VISIBLE : GONE);
    }

    public String getUnreadText() {
        // Returns null while the dot is hidden, and an empty string in dot mode.
        return redPoint.getVisibility() == View.VISIBLE ? redPoint.getText().toString() : null;
    }
}
