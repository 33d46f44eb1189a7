/*
 * A voice-message bubble that switches between a static speaker icon and a Lottie animation as
 * playback starts and stops. It also sizes its first child between a minimum and maximum width
 * according to the clip's duration relative to a maximum duration. toggle and stop flip the
 * START/STOP state and report it to the PlaybackListener. While attached, the view subscribes to a
 * TopicBus lifecycle topic for its page, and pause, destroy or screen-off events there stop both
 * the animation and the shared AudioPlaybackManager. Detaching, or finalization, unsubscribes the
 * same listener.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.ixsavan.wemay.base.uikit.util.ViewUtils;
import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.base.media.AudioPlaybackManager;
import com.ixsavan.wemay.lib.wmim_kit.base.message.TopicBus;
import com.ixsavan.wemay.lib.wmim_kit.message2.UIKitUtils;

/**
 * 语音消息播放View
 */
public class WMIMMessageSoundView extends FrameLayout {

    @Override protected void finalize() throws Throwable {
        // Uses the lifecycleId captured at the most recent attach, so it targets the same topic
        // that was subscribed.
        TopicBus.INSTANCE.unsubscribe("lifecycle" + lifecycleId, lifecycleListener);
        super.finalize();
    }

    @SuppressWarnings("unused")
    private static final String  TAG     = "WMIMMessageSoundView";
    @SuppressWarnings("unused")
    private static final boolean DEBUG   = false;
    /**
     * Records whether the animation should be running, so onAttachedToWindow can restart it when
     * the view is attached again.
     */
    private              boolean playing;
    /**
     * Page id from the latest attach; the topic name is "lifecycle" followed by this id.
     */
    private              String  lifecycleId;

    public enum PlayState {
        START, STOP
    }

    /**
     * Starts at STOP, so the first toggle starts the animation.
     */
    private PlayState state = PlayState.STOP;

    public interface PlaybackListener {
        void onStateChanged(PlayState state);
    }

    /**
     * Kept in a final field so subscribe and unsubscribe always receive the same instance.
     */
    private final TopicBus.Subscriber lifecycleListener = (topic, event, args) -> onLifecycleEvent(topic, event, args);

    private PlaybackListener playbackListener;

    private void onLifecycleEvent(String topic, String event, Object[] args) {
        // Expects args[0] to be a String naming the lifecycle event. Unlike stop, this path does
        // not notify the playback listener.
        String params = (String) args[0];
        if ("onPause".equals(params) || "onDestroy".equals(params) || "onScreenOff".equals(params)) {
            state = PlayState.STOP;
            stopAnimation();
            AudioPlaybackManager.INSTANCE.stop(null);
        }
    }


    public void setCb(PlaybackListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    private final TextView          msgContent;
    private final ImageView         ivLaba;
    private final LottieAnimationView lavLaba;

    public TextView getMsgContent() {
        return msgContent;
    }

    /** 宽度上下限 */
    private final int minWidth, maxWidth;
    private       float maxDuration;

    public ImageView getIvLaba() {
        return ivLaba;
    }

    public LottieAnimationView getLavlaba() {
        return lavLaba;
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The page id is looked up again on every attach, so it matches the page the view is in at
        // that moment.
        lifecycleId = UIKitUtils.findViewPageId(this);
        TopicBus.INSTANCE.subscribe("lifecycle" + lifecycleId, lifecycleListener);
        if (playing) {
            lavLaba.playAnimation();
        }
    }

    @Override protected void onDetachedFromWindow() {
        TopicBus.INSTANCE.unsubscribe("lifecycle" + lifecycleId, lifecycleListener);
        super.onDetachedFromWindow();
    }

    public WMIMMessageSoundView(@NonNull Context context) {
        this(context, null);
    }

    public WMIMMessageSoundView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WMIMMessageSoundView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.WMIMMessageSoundView);
        // A mode attribute of 0, or none at all, selects the default layout; any other value
        // selects the _r layout.
        boolean isDefaultMode = array.getInt(R.styleable.WMIMMessageSoundView_mode, 0) == 0;
        int layoutId = isDefaultMode ? R.layout.layout_wmim_message_sound : R.layout.layout_wmim_message_sound_r;
        LayoutInflater.from(context).inflate(layoutId, this, true);
        msgContent = findViewById(R.id.tv_msgContent);
        ivLaba = findViewById(R.id.iv_laba);
        lavLaba = findViewById(R.id.lav_laba);
        ivLaba.setVisibility(VISIBLE);
        lavLaba.setVisibility(INVISIBLE);
        minWidth = array.getDimensionPixelSize(R.styleable.WMIMMessageSoundView_min_width, ViewUtils.dpToPx(80.0F));
        maxWidth = array.getDimensionPixelSize(R.styleable.WMIMMessageSoundView_max_width, ViewUtils.dpToPx(250.0F));
        // The default max duration of 0 makes setDuration always produce minWidth.
        maxDuration = array.getFloat(R.styleable.WMIMMessageSoundView_max_duration, 0f);
        array.recycle();
        // Applies the minimum width right away: a duration of 0 gives a ratio of 0, which gives
        // minWidth.
        setDuration(0);
    }

    public void setMaxDuration(float dur) {
        maxDuration = Math.max(0F, dur);
        maxDuration = dur;
    }

    public void setDuration(float dur) {
        dur = Math.min(dur, maxDuration);
        dur = Math.max(0F, dur);
        // Requires the inflated layout's first child to carry FrameLayout layout params.
        FrameLayout.LayoutParams layoutParams = (LayoutParams) getChildAt(0).getLayoutParams();
        // Worked example: with minWidth 240, maxWidth 750 and maxDuration 60, a duration of 30
        // gives a ratio of 0.5, and 120 + 375 + 0.5 truncates to 495. A duration of 90 is clamped
        // to 60 and gives 750. The added 0.5 rounds to the nearest pixel.
        float a = maxDuration == 0 ? 0 : dur / maxDuration;
        layoutParams.width = (int) ((1 - a) * minWidth + a * maxWidth + 0.5f);
        getChildAt(0).setLayoutParams(layoutParams);
    }

    public float getMaxDuration() {
        return maxDuration;
    }

    /**
     * 开启动画
     */
    private void startAnimation() {
        ivLaba.setVisibility(GONE);
        lavLaba.setVisibility(VISIBLE);
        lavLaba.playAnimation();
        playing = true;
    }

    /**
     * 结束动画
     */
    private void stopAnimation() {
        // Cancels the animation before hiding it, so nothing keeps running on the hidden view.
        lavLaba.cancelAnimation();
        ivLaba.setVisibility(VISIBLE);
        lavLaba.setVisibility(GONE);
        playing = false;
    }

    /**
     * 强制停止
     */
    public void stop() {
        // Always reports STOP to the listener, even if playback was already stopped.
        state = PlayState.STOP;
        stopAnimation();
        if (null != playbackListener) {
            playbackListener.onStateChanged(state);
        }
    }

    /**
     * 切换状态
     */
    public void toggle() {
        // Flips between states; the listener hears the new state after the animation has been
        // switched.
        if (PlayState.STOP == state) {
            startAnimation();
            state = PlayState.START;
        } else {
            stopAnimation();
            state = PlayState.STOP;
        }
        if (null != playbackListener) {
            playbackListener.onStateChanged(state);
        }
    }
}
