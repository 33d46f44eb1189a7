/*
 * A send-status indicator that shows a looping Lottie loading animation, a retry icon, or neither.
 * showLoading, showRetry and clear choose the visible child and set the Status value. finish marks
 * loading as done, so later showLoading calls update the status without showing the animation
 * until clear resets that flag. The loading flag lets onAttachedToWindow restart the animation
 * when the view is attached again.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.ixsavan.wemay.lib.wmim_kit.R;

/**
 * 消息状态控件 (加载中、重试)
 */
public class WMIMMessageStatusView extends FrameLayout {
    @SuppressWarnings("unused")
    private static final String  TAG   = "WMIMMessageStatusView";
    @SuppressWarnings("unused")
    private static final boolean DEBUG = false;

    /**
     * Once set by finish, this stays true until clear.
     */
    private boolean                         finished;
    /**
     * Set by showLoading and cleared by showRetry and clear; finish leaves it unchanged.
     */
    private boolean                         loading;
    private Status                          status = Status.UNKNOWN;
    private final LottieAnimationView       loadingView;
    private final ImageView                 retryView;

    public enum Status {
        RETRY, LOADING, UNKNOWN
    }

    public WMIMMessageStatusView(@NonNull Context context) {
        this(context, null);
    }

    public WMIMMessageStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WMIMMessageStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_wmim_message_status, this, true);
        loadingView = findViewById(R.id.lav_status);
        retryView = findViewById(R.id.iv_status);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.WMIMMessageStatusView);
        // The retry icon and the loading animation path both come from XML attributes; the icon id
        // is 0 when the attribute is absent.
        int retryId = array.getResourceId(R.styleable.WMIMMessageStatusView_icon_retry, 0);
        retryView.setImageResource(retryId);
        loadingView.setAnimation(array.getString(R.styleable.WMIMMessageStatusView_path_loading));
        // Loops without end until finish, clear or showRetry cancels it.
        loadingView.setRepeatMode(ValueAnimator.RESTART);
        loadingView.setRepeatCount(ValueAnimator.INFINITE);
        array.recycle();
        // Begins with both children hidden and the status UNKNOWN.
        reset();
    }

    /**
     * Unlike clear, this neither cancels the animation nor resets the flags; only the constructor
     * calls it.
     */
    private void reset() {
        retryView.setVisibility(GONE);
        loadingView.setVisibility(GONE);
        status = Status.UNKNOWN;
    }

    /**
     * 加载完成
     */
    public void finish() {
        // Leaves status, loading and the retry view untouched, so getStatus still returns LOADING
        // after a finish that follows showLoading.
        finished = true;
        loadingView.cancelAnimation();
        loadingView.setVisibility(GONE);
    }

    /**
     * 清除状态
     */
    public void clear() {
        retryView.setVisibility(GONE);
        loadingView.cancelAnimation();
        loadingView.setVisibility(GONE);
        status = Status.UNKNOWN;
        loading = false;
        finished = false;
    }

    /**
     * 开启加载动画
     */
    public void showLoading() {
        retryView.setVisibility(GONE);
        // After finish the status still becomes LOADING, but nothing is shown.
        if (!finished) {
            loadingView.setVisibility(VISIBLE);
            loadingView.playAnimation();
        }
        status = Status.LOADING;
        loading = true;
    }

    /**
     * 显示重试
     */
    public void showRetry() {
        retryView.setVisibility(VISIBLE);
        loadingView.cancelAnimation();
        loadingView.setVisibility(GONE);
        status = Status.RETRY;
        loading = false;
    }

    /**
     * 获取当前状态
     * @return 消息状态
     */
    public Status getStatus() {
        return status;
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the animation only while loading is active and finish has not been called.
        if (!finished && loading) {
            loadingView.playAnimation();
        }
    }
}
