/*
 * Progress overlay for image loading built around a circular progress bar. updateState stores the
 * state, sets visibility and, for PROGRESS, the bar value, then tells an optional listener. The
 * constructor picks a background from an XML attribute and starts hidden.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.ext.CircleProgressBar;

/**
 * 图片占位符
 */
public class WMIMImagePlaceHolderViewExt extends FrameLayout {

    private static final String TAG = "WMIMImagePlaceHolderViewExt";

    private final static boolean DEBUG = false;

    private final CircleProgressBar progressBar;

    public WMIMImagePlaceHolderViewExt(@NonNull Context context) {
        this(context, null);
    }

    public WMIMImagePlaceHolderViewExt(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Starts as UNKNOWN from the field initializer, but the constructor moves it to HIDDEN
     * straight away.
     */
    private ProgressState state = ProgressState.UNKNOWN;
    private ProgressStateListener listener;

    public void setListener(ProgressStateListener listener) {
        this.listener = listener;
    }

    public void setState(ProgressState state) {
        // Passes 0 only to the listener; the bar keeps its earlier value because only PROGRESS
        // updates it.
        updateState(state, 0);
    }

    public void updateState(ProgressState state, int progress) {
        // Stored before the switch, so getState returns the requested state even for UNKNOWN.
        this.state = state;
        switch (state) {
            case SHOW: {
                this.setVisibility(VISIBLE);
                break;
            }
            case PROGRESS: {
                // Only this state writes the progress value into the bar.
                this.progressBar.setProgress(progress);
                this.setVisibility(VISIBLE);
                break;
            }
            // UNKNOWN falls through to HIDDEN and hides the view.
            default:
            case HIDDEN: {
                this.setVisibility(GONE);
                break;
            }
        }
        if (this.listener != null) {
            // The listener receives the view itself and the progress argument on every call,
            // whatever the state.
            this.listener.onStateChanged(this, progress);
        }
    }

    /**
     * 是否是目标状态
     */
    public boolean isCurrentState(ProgressState target) {
        return target == this.state;
    }

    /**
     * 是否不是是目标状态
     */
    public boolean isNotCurrentState(ProgressState target) {
        return target != this.state;
    }

    /**
     * 获取当前进度
     */
    public int getProgress() {
        // Reads from the bar, so after a non-PROGRESS update it still returns the last value set
        // in PROGRESS.
        return this.progressBar.getProgress();
    }

    /**
     * 获取当前状态
     */
    public ProgressState getState() {
        return this.state;
    }

    public WMIMImagePlaceHolderViewExt(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_image_placeholder_ext, this, true);
        this.progressBar = (CircleProgressBar) findViewById(R.id.cpb_loading);
        // 加载属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WMIMImagePlaceHolderViewExt);
        String supportBgStr = typedArray.getString(R.styleable.WMIMImagePlaceHolderViewExt_placeholder_ext_with_background);
        // Only the string "0" selects the drawable; any other value, or a missing attribute, gives
        // a transparent background.
        int bgRes = "0".equals(supportBgStr) ? R.drawable.image_placeholder_ext_bg : android.R.color.transparent;
        this.setBackgroundResource(bgRes);
        typedArray.recycle();
        // No listener can be set yet, so this first update notifies nobody.
        this.setState(ProgressState.HIDDEN);
    }

    public enum ProgressState {
        SHOW, PROGRESS, HIDDEN, UNKNOWN
    }

    public interface ProgressStateListener {
        void onStateChanged(WMIMImagePlaceHolderViewExt view, int progress);
    }
}
