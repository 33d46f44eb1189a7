/*
 * Image carousel built from plain ImageViews stacked in one FrameLayout. setViewUrls rebuilds the
 * children, and show makes exactly one visible by index. A main-thread Handler reposts the play
 * runnable to advance the index. Window attach and detach start and stop that loop, and each
 * image's click reports its own index to the listener.
 */
package com.telnerex.common.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telnerex.common.R;
import com.telnerex.common.utils.ImageLoaderUtil;

import java.util.List;

/**
 * 图片轮播：每个地址一张图，同一时间显示一张，多于一张时每 autoPlayDuration 毫秒换下一张；点击回调当前一张的位置。
 */
public class BannerLayout extends FrameLayout {

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Milliseconds between slides; a change takes effect from the next post.
     */
    private int autoPlayDuration = 4000;
    /**
     * Index of the visible child, kept by show and used by play to find the next one.
     */
    private int current;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnBannerItemClickListener onBannerItemClickListener;

    /**
     * Advances with wrap-around; with 3 images, current 2 becomes (2 + 1) % 3 = 0. It reposts
     * itself, so only one copy may be queued at a time.
     */
    private final Runnable play = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % getChildCount());
            handler.postDelayed(this, autoPlayDuration);
        }
    };

    public BannerLayout(Context context) {
        super(context);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 轮播的图片 */
    public void setViewUrls(List<String> urls) {
        // Cancels any running cycle before the children are replaced, so two loops never run at
        // once.
        handler.removeCallbacks(play);
        removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoaderUtil.loadImage(getContext(), image, urls.get(i), R.mipmap.ic_default_banner);
            // Copied into a local so each click listener reports its own index, not the loop's
            // final value.
            int position = i;
            image.setOnClickListener(v -> {
                if (onBannerItemClickListener != null) {
                    onBannerItemClickListener.onItemClick(position);
                }
            });
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Shows the first image; with an empty list no child exists and nothing is shown.
        show(0);
        // A single image never rotates.
        if (urls.size() > 1) {
            handler.postDelayed(play, autoPlayDuration);
        }
    }

    /** 每张停留的毫秒数 */
    public void setAutoPlayDuration(int autoPlayDuration) {
        this.autoPlayDuration = autoPlayDuration;
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a reattach from queuing a second copy of the loop.
        handler.removeCallbacks(play);
        if (getChildCount() > 1) {
            handler.postDelayed(play, autoPlayDuration);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(play);
        super.onDetachedFromWindow();
    }

    private void show(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == position ? View.VISIBLE : View.GONE);
        }
    }
}
