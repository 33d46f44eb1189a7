/*
 * A seek bar used as a slide-to-unlock control with a 0 to 100 range; the result is checked only
 * when the finger lifts.
 */
package com.renvitec.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 滑块验证：把滑块拖到最右边即解锁，中途松手则回到起点
 */
public class SlideLockView extends AppCompatSeekBar {

    private boolean unLock;

    public SlideLockView(Context context) {
        this(context, null);
    }

    public SlideLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
        // Setting another listener from outside replaces this one, and with it the unlock check.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Reaching 100 unlocks and disables the bar so it can't be dragged back; anything
                // less snaps back to 0.
                if (getProgress() >= getMax()) {
                    unLock = true;
                    setEnabled(false);
                } else {
                    setProgress(0);
                }
            }
        });
    }

    public boolean isUnLock() {
        return unLock;
    }

    /**
     * Clears the unlock and re-enables dragging from the start.
     */
    public void reset() {
        unLock = false;
        setEnabled(true);
        setProgress(0);
    }
}
