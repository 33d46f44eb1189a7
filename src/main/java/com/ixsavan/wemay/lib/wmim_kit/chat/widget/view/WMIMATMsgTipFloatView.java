/*
 * A floating tip for messages that mention the user, built from a layout that holds a text label,
 * an arrow icon and a loading icon. showLoading swaps the arrow for the animated loading icon and
 * sets the loading flag. hideLoading swaps them back and cancels the animation, so it needs a
 * prior showLoading to have created that animation. setTipCount writes the tip text with an
 * optional count suffix. Every constructor runs initView, so the child views exist whichever
 * constructor is used.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixsavan.wemay.lib.wmim_kit.R;

/**
 * 消息浮动提示View, 提示@我的消息
 */
public class WMIMATMsgTipFloatView extends LinearLayout {
    private TextView tipText;
    private ImageView arrowView;
    private ImageView loadingView;
    /**
     * Loaded anew on each showLoading call, and null before the first one.
     */
    private Animation animation;
    /**
     * Lets callers check through isLoading whether the loading icon is currently shown.
     */
    private boolean loading = false;
    public WMIMATMsgTipFloatView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * With attachToRoot true, the layout's views become children of this LinearLayout, which lets
     * the findViewById calls below find them.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_at_msg_float_view, this, true);
        tipText = findViewById(R.id.tv_at_msg_float_tip);
        arrowView = findViewById(R.id.img_at_msg_float_tip_arrow);
        loadingView = findViewById(R.id.img_at_msg_float_tip_loading);
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * 展示加载动画
     */
    public void showLoading() {
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_msg_tip_float);
        // A linear interpolator makes the animation run at a constant rate instead of easing in
        // and out.
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        loadingView.setAnimation(animation);
        loading = true;
        arrowView.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
    }

    /**
     * 取消显示动画
     */
    public void hideLoading() {
        arrowView.setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        animation.cancel();
        loadingView.setAnimation(null);
        loading = false;
    }

    /**
     * 设置提示数目
     */
    @SuppressLint("SetTextI18n")
    public void setTipCount(int count) {
        // The count is clamped to two digits: 150 shows "(99)" and 5 shows "(5)". A count of 1, 0
        // or less shows the plain text with no suffix.
        if (count > 99) count = 99;
        if (count <= 1) {
            tipText.setText(getResources().getString(R.string.wmim_at_msg_float_view_tip));
        } else {
            tipText.setText(getResources().getString(R.string.wmim_at_msg_float_view_tip) + "(" + count +")");
        }
    }

    public WMIMATMsgTipFloatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WMIMATMsgTipFloatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public WMIMATMsgTipFloatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
}
