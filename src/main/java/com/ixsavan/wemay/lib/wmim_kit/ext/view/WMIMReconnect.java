/*
 * Draws a tappable reconnect banner with two states. In RECONNECT it shows the reconnect text with
 * the animation hidden. In RECONNECTING it shows the reconnecting text, plays the Lottie animation
 * and disables the text and container. Both taps and setState go through transitionListener, which
 * updates the widgets first and then tells the external StateChangedListener. The state field is
 * written only after that callback returns, so during the callback the field still holds the old
 * state and listeners should use the arguments.
 */
package com.ixsavan.wemay.lib.wmim_kit.ext.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.message2.UIKitUtils;

/**
 * 重连提示View
 */
public class WMIMReconnect extends FrameLayout {
    private static final String TAG = "WMIMReconnect";
    private static final boolean DEBUG = false;

    /**
     * Every transition goes through onStateTransition, so taps and setState share one UI path.
     */
    private final StateChangedListener transitionListener = this::onStateTransition;
    private final ConstraintLayout container;
    private final LottieAnimationView animationView;
    private final TextView textView;
    /**
     * The constructor applies no UI for this initial value, so the first look comes from the
     * inflated layout.
     */
    private State state = State.RECONNECT;
    /**
     * Tracks whether the animation should be playing, so that onAttachedToWindow can restart it.
     */
    private boolean reconnecting;
    private StateChangedListener stateChangedListener;

    public WMIMReconnect(@NonNull Context context) {
        this(context, null);
    }

    public WMIMReconnect(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WMIMReconnect(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without attaching and then added once the child views are found, so content is
        // the only child of this FrameLayout.
        View content = LayoutInflater.from(context).inflate(R.layout.layout_wmim_reconnect, this, false);
        container = content.findViewById(R.id.cl_reconnect);
        animationView = content.findViewById(R.id.lav_reconnect);
        textView = content.findViewById(R.id.tv_reconnect);
        container.setOnClickListener(this::onContainerClick);
        addView(content);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag survives detaching, so playback resumes when the view is attached again during
        // a reconnect.
        if (reconnecting) {
            animationView.playAnimation();
        }
    }

    private void onStateTransition(State oldState, State newState) {
        if (State.RECONNECT == newState) {
            applyReconnectUi();
        } else {
            applyReconnectingUi();
        }
        if (null != stateChangedListener) {
            stateChangedListener.onStateChanged(oldState, newState);
        }
    }

    private void onContainerClick(View view) {
        if (UIKitUtils.isFastClick(view)) {
            return;
        }
        // From RECONNECT a tap yields RECONNECTING. Taps are not delivered back the other way,
        // because the container is disabled in RECONNECTING, so that return comes through
        // setState.
        State newState = State.RECONNECT == state ? State.RECONNECTING : State.RECONNECT;
        transitionListener.onStateChanged(state, newState);
        state = newState;
    }

    private static void logTransition(State oldState, State newState) {
        Log.d(TAG, String.format("%s -> %s", oldState, newState));
    }

    private void reset() {
        // Goes through setState, so listeners are notified only if the state actually changes.
        setState(State.RECONNECT);
    }

    private void applyReconnectUi() {
        textView.setEnabled(true);
        container.setEnabled(true);
        animationView.cancelAnimation();
        animationView.setVisibility(GONE);
        textView.setText(R.string.wmim_reconnect);
        reconnecting = false;
    }

    private void applyReconnectingUi() {
        textView.setEnabled(false);
        container.setEnabled(false);
        animationView.playAnimation();
        animationView.setVisibility(VISIBLE);
        textView.setText(R.string.wmim_reconnecting);
        reconnecting = true;
    }

    public void setState(State newState) {
        // Setting the current state again is ignored, so no UI refresh or callback fires.
        if (newState != state) {
            transitionListener.onStateChanged(state, newState);
            state = newState;
        }
    }

    /**
     * 设置状态变化回调事件
     *
     * @param stateChangedListener 状态变化回调事件
     */
    public void setStateChangedListener(StateChangedListener stateChangedListener) {
        this.stateChangedListener = stateChangedListener;
    }

    /**
     * 重连状态变化监听
     */
    public interface StateChangedListener {
        /**
         * 状态变化触发
         *
         * @param oldState 旧状态
         * @param newState 新状态
         */
        void onStateChanged(State oldState, State newState);
    }

    /**
     * 重连状态
     */
    public enum State {
        /**
         * 重连状态
         */
        RECONNECT,
        /**
         * 重连中
         */
        RECONNECTING
    }
}
