/*
 * Press-to-talk button that drives a recorder and a dialog from touch events. ACTION_DOWN starts
 * recording and a 100 ms ticker, moves switch between the record and cancel states, and UP, CANCEL
 * or the 60 s cap all end in finish, which either deletes the file or sends it. The recording flag
 * guards both start and finish, so a repeated down, or a release after the cap, has no further
 * effect.
 */
package com.ixsavan.wemay.lib.wmim_kit.audio.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.ixsavan.wemay.lib.wmim_kit.audio.AudioRecorder;
import com.ixsavan.wemay.lib.wmim_kit.audio.widget.d.AudioRecordDialog;
import com.ixsavan.wemay.lib.wmim_kit.message2.SendMessageUtils;

/**
 * 按住说话：按下开始录音并显示录音框，上滑松开取消，松开发送（不足 1 秒不发送），
 * 最长 60 秒，最后 10 秒倒计时
 */
public class AudioRecordButton extends AppCompatButton {
    private static final long MIN_MILLIS = 1000L;
    private static final int MAX_SECONDS = 60;
    private static final int COUNTDOWN_SECONDS = 10;
    private static final long TICK_MILLIS = 100L;

    private AudioRecorder recorder;
    private AudioRecordDialog dialog;
    private long startTime;
    private boolean recording;
    private boolean revoking;

    /**
     * Polls every TICK_MILLIS while recording. Elapsed time is in whole seconds, so the countdown
     * appears from 50 s (at 53 s it shows 7), and at 60 s the clip is sent.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!recording) return;
            int elapsed = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000L);
            if (elapsed >= MAX_SECONDS) {
                finish(false);
                return;
            }
            // In the cancel state the dialog is left alone, but the timer and the 60 s cap keep
            // running.
            if (!revoking) {
                if (MAX_SECONDS - elapsed <= COUNTDOWN_SECONDS) {
                    dialog.setDisplayState(AudioRecordDialog.DisplayState.STATE_COUNTDOWN);
                    dialog.setCountdown(MAX_SECONDS - elapsed);
                } else {
                    dialog.setVolumeLevel(recorder.getAmplitude());
                }
            }
            // Reposts itself; removeCallbacks in finish and the recording check at the top end the
            // chain.
            postDelayed(this, TICK_MILLIS);
        }
    };

    public AudioRecordButton(Context context) {
        this(context, null);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down is what makes the button receive the following move and
                // up events.
                start();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (recording) {
                    // A negative y means the finger is above the button's top edge, which selects
                    // cancel.
                    boolean out = event.getY() < 0;
                    // The dialog state changes only when the finger crosses the edge, not on every
                    // move.
                    if (out != revoking) {
                        revoking = out;
                        dialog.setDisplayState(out ? AudioRecordDialog.DisplayState.STATE_REVOKE
                                : AudioRecordDialog.DisplayState.STATE_RECORD);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A release sends the clip unless the finger was above the button.
                finish(revoking);
                return true;
            case MotionEvent.ACTION_CANCEL:
                finish(true);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void start() {
        if (recording) return;
        // The recorder and dialog are created once and reused for later recordings.
        if (recorder == null) recorder = new AudioRecorder();
        if (dialog == null) dialog = new AudioRecordDialog(getContext());
        revoking = false;
        recorder.prepare();
        recorder.start();
        recording = true;
        // The start time is taken after the recorder starts; both the ticker and the 1 s minimum
        // measure from it.
        startTime = SystemClock.elapsedRealtime();
        dialog.setDisplayState(AudioRecordDialog.DisplayState.STATE_RECORD);
        dialog.show();
        post(ticker);
    }

    private void finish(boolean cancel) {
        if (!recording) return;
        // The flag is cleared and the ticker removed before teardown, so no tick touches the
        // stopped recorder.
        recording = false;
        removeCallbacks(ticker);
        dialog.dismiss();
        recorder.stop();
        // Clips shorter than MIN_MILLIS are discarded like cancelled ones; a clip released at 800
        // ms has its file deleted.
        if (cancel || SystemClock.elapsedRealtime() - startTime < MIN_MILLIS) {
            recorder.deleteFile();
        } else {
            SendMessageUtils.sendSound(recorder.getFilePath());
        }
    }
}
