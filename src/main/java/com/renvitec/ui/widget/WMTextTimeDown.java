/*
 * start() disables the view and runs a one-second CountDownTimer whose ticks show the remaining
 * seconds; onFinish restores the saved text and re-enables the view.
 */
package com.renvitec.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 获取验证码按钮：start() 后倒计时 60 秒，期间不可点击，结束后恢复原文字
 */
public class WMTextTimeDown extends AppCompatTextView {

    private static final int SECONDS = 60;
    private CountDownTimer timer;
    private CharSequence originalText;

    public WMTextTimeDown(Context context) {
        this(context, null);
    }

    public WMTextTimeDown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        if (timer != null) timer.cancel();
        // Saved only once, so restarting mid-countdown does not capture a text like "45s".
        if (originalText == null) originalText = getText();
        setEnabled(false);
        timer = new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: with 59,001 ms left it shows "60s", and with 59,000 it shows "59s".
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setText(originalText);
                setEnabled(true);
                timer = null;
            }
        };
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so no tick or finish runs after the view leaves the window.
        if (timer != null) timer.cancel();
        timer = null;
    }
}
