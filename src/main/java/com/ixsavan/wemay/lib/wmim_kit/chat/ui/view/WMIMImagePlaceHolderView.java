/*
 * Shows a looping Lottie loading animation, a failure icon or nothing over an image, depending on
 * a PlaceHolderStatus. The constructor inflates the layout, reads the fail icon and animation path
 * from XML attributes and applies the starting SUCCESS status, so a new view is hidden.
 * updateStatus drives every visibility change, sets the container background, stores the status
 * and notifies the listener. It also sets loadingActive, which onAttachedToWindow reads to restart
 * the animation after the view is attached again.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.ixsavan.wemay.lib.wmim_kit.R;

/**
 * 图片占位符
 */
public class WMIMImagePlaceHolderView extends FrameLayout {

    private static final String TAG = "WMIMImagePlaceHolderView";

    private final static boolean DEBUG = false;

    private final ImageView failIcon;
    private final LottieAnimationView loadingAnimation;

    private final View container;

    public WMIMImagePlaceHolderView(@NonNull Context context) {
        this(context, null);
    }

    public WMIMImagePlaceHolderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private PlaceHolderStatus status = PlaceHolderStatus.SUCCESS;
    private PlaceHolderStatusListener listener;
    /**
     * True only after a LOADING update and until the next update of any other status.
     */
    private boolean loadingActive;

    public void setListener(PlaceHolderStatusListener listener) {
        this.listener = listener;
    }

    /**
     * Always uses the placeholder background drawable, never the transparent one.
     */
    public void setStatus(PlaceHolderStatus status) {
        updateStatus(status, false);
    }

    /**
     * Any status other than LOADING or FAIL, including UNKNOWN and null, takes the hidden branch;
     * the listener is called on every call, even when the status is unchanged.
     */
    public void updateStatus(PlaceHolderStatus status, boolean transparentBg) {
        if (PlaceHolderStatus.LOADING == status) {
            this.loadingAnimation.playAnimation();
            this.loadingAnimation.setVisibility(VISIBLE);
            this.failIcon.setVisibility(GONE);
            this.setVisibility(VISIBLE);
            this.loadingActive = true;
        } else if (PlaceHolderStatus.FAIL == status) {
            this.loadingAnimation.cancelAnimation();
            this.loadingAnimation.setVisibility(GONE);
            this.failIcon.setVisibility(VISIBLE);
            this.setVisibility(VISIBLE);
            this.loadingActive = false;
        } else {
            this.loadingAnimation.cancelAnimation();
            this.loadingAnimation.setVisibility(GONE);
            this.failIcon.setVisibility(GONE);
            this.setVisibility(GONE);
            this.loadingActive = false;
        }
        // Applied after the branch, so the background changes even when the view is being hidden.
        int bgRes = transparentBg ? android.R.color.transparent : R.drawable.image_placeholder_bg;
        this.container.setBackgroundResource(bgRes);
        this.status = status;
        if (this.listener != null) {
            this.listener.onStatusChanged(status);
        }
    }

    public PlaceHolderStatus getStatus() {
        return status;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Replays only when the last update was LOADING, so failed or hidden placeholders do not
        // restart the animation.
        if (this.loadingActive) {
            // 重新附加到窗口时恢复加载动画
            this.loadingAnimation.playAnimation();
        }
    }

    public WMIMImagePlaceHolderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_image_placeholder, this, true);
        this.container = findViewById(R.id.fl_container);
        this.failIcon = (ImageView) findViewById(R.id.iv_fail);
        this.loadingAnimation = (LottieAnimationView) findViewById(R.id.lav_loading);
        // 加载属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WMIMImagePlaceHolderView);
        // A missing attribute yields resource id 0, which is passed on as is.
        this.failIcon.setImageResource(typedArray.getResourceId(R.styleable.WMIMImagePlaceHolderView_placeholder_icon_fail, 0));
        this.loadingAnimation.setAnimation(typedArray.getString(R.styleable.WMIMImagePlaceHolderView_placeholder_path_loading));
        this.loadingAnimation.setRepeatMode(ValueAnimator.RESTART);
        // The animation loops until updateStatus cancels it.
        this.loadingAnimation.setRepeatCount(ValueAnimator.INFINITE);
        typedArray.recycle();

        // Runs after the field initializer, so this applies SUCCESS and starts the view GONE.
        this.setStatus(this.status);
    }

    public enum PlaceHolderStatus {
        /**
         * UNKNOWN has no branch of its own and behaves like SUCCESS.
         */
        LOADING, FAIL, SUCCESS, UNKNOWN,;
    }

    public interface PlaceHolderStatusListener {
        void onStatusChanged(PlaceHolderStatus status);
    }
}
