/*
 * A recording-feedback dialog that inflates one layout and switches it between three displays: a
 * volume image while recording, a revoke image on its own window background, and a countdown text.
 * Callers choose the display through setDisplayState. While recording or counting down, they push
 * updates through setVolumeLevel and setCountdown. Those two methods change only the content of a
 * view, never which view is visible. Each view lookup is null-checked, so a layout lacking one of
 * the views just skips that step.
 */
package com.ixsavan.wemay.lib.wmim_kit.audio.widget.d;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsavan.wemay.lib.wmim_kit.R;

public class AudioRecordDialog extends Dialog {
    private static final String TAG = "AudioRecordDialog";

    /**
     * Integer codes accepted by setDisplayState; any other value leaves the dialog as it is.
     */
    public interface DisplayState {
        int STATE_RECORD = 0;
        int STATE_REVOKE = 1;
        int STATE_COUNTDOWN = 2;

        @interface DisplayStateDef {}
    }

    public AudioRecordDialog(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public AudioRecordDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initViews(context);
    }

    public AudioRecordDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initViews(context);
    }

    private ImageView recordImage;
    private ImageView revokeImage;
    private TextView countdownText;
    private TextView tipText;

    /**
     * Every constructor calls this right after the superclass constructor, so the four view fields
     * are set before any public method can run; the context argument is not used here.
     */
    private void initViews(Context context) {
        setContentView(R.layout.dialog_audio_record);
        recordImage = findViewById(R.id.audio_record_dialog_record_img);
        revokeImage = findViewById(R.id.audio_record_dialog_revoke_img);
        countdownText = findViewById(R.id.audio_record_dialog_countdown_text);
        tipText = findViewById(R.id.audio_record_dialog_tip_text);
    }

    /**
     * Shows only the countdown text, on the normal background, and keeps the recording tip rather
     * than the revoke tip.
     */
    private void showCountdown() {
        getWindow().setBackgroundDrawableResource(R.drawable.wm_audio_record_dialog_bg);
        if(null != recordImage) {
            recordImage.setVisibility(View.GONE);
        }
        if(null != revokeImage) {
            revokeImage.setVisibility(View.GONE);
        }
        if(null != countdownText) {
            countdownText.setVisibility(View.VISIBLE);
        }
        if(null != tipText) {
            tipText.setText(getContext().getResources().getString(R.string.audio_record_dialog_record_tip));
        }
    }

    /**
     * Shows only the volume image on the normal background, which undoes the background swap made
     * by showRevoke.
     */
    private void showRecord() {
        getWindow().setBackgroundDrawableResource(R.drawable.wm_audio_record_dialog_bg);
        if(null != recordImage) {
            recordImage.setVisibility(View.VISIBLE);
        }
        if(null != revokeImage) {
            revokeImage.setVisibility(View.GONE);
        }
        if(null != countdownText) {
            countdownText.setVisibility(View.GONE);
        }
        if(null != tipText) {
            tipText.setText(getContext().getResources().getString(R.string.audio_record_dialog_record_tip));
        }
    }

    /**
     * Shows only the revoke image and swaps both the window background and the tip text for their
     * revoke variants; showRecord and showCountdown put the normal background back.
     */
    private void showRevoke() {
        getWindow().setBackgroundDrawableResource(R.drawable.wm_audio_record_dialog_revoke_bg);
        if(null != recordImage) {
            recordImage.setVisibility(View.GONE);
        }
        if(null != revokeImage) {
            revokeImage.setVisibility(View.VISIBLE);
        }
        if(null != countdownText) {
            countdownText.setVisibility(View.GONE);
        }
        if(null != tipText) {
            tipText.setText(getContext().getResources().getString(R.string.audio_record_dialog_revoke_tip));
        }
    }

    /**
     * Builds the text as the number followed by a string resource, so 5 becomes "5" plus that
     * resource's text; it does not make the countdown text visible, which setDisplayState does.
     */
    public void setCountdown(int countdown) {
        if (countdownText != null) {
            StringBuffer sb = new StringBuffer();
            sb.append(countdown);
            sb.append(getContext().getResources().getString(R.string.audio_record_dialog_countdown));
            countdownText.setText(sb.toString());
        }
    }

    /**
     * Picks one of eight level images by testing ranges in order, and the first matching branch
     * wins where ranges overlap. For example, 3000 fails the first two tests and shows level 2,
     * 5000 fails the first three and shows level 3, and 13000 reaches the last branch and shows
     * level 7.
     */
    public void setVolumeLevel(double volumeLevel) {
        if(null != recordImage) {
            if (volumeLevel < 600) {
                recordImage.setImageResource(R.mipmap.audio_level_0);
            } else if (volumeLevel > 600 && volumeLevel < 2500) {
                recordImage.setImageResource(R.mipmap.audio_level_1);
            } else if (volumeLevel > 2025 && volumeLevel < 4400) {
                recordImage.setImageResource(R.mipmap.audio_level_2);
            } else if (volumeLevel > 3450 && volumeLevel < 6300) {
                recordImage.setImageResource(R.mipmap.audio_level_3);
            } else if (volumeLevel > 4875 && volumeLevel < 8200) {
                recordImage.setImageResource(R.mipmap.audio_level_4);
            } else if (volumeLevel > 6300 && volumeLevel < 10100) {
                recordImage.setImageResource(R.mipmap.audio_level_5);
            } else if (volumeLevel > 7725 && volumeLevel < 12000) {
                recordImage.setImageResource(R.mipmap.audio_level_6);
            } else if (volumeLevel > 12000) {
                recordImage.setImageResource(R.mipmap.audio_level_7);
            }
        }
    }

    /**
     * Delegates to one of the three show methods; each sets the visibility of all three views, so
     * the states can be switched in any order.
     */
    public void setDisplayState(@DisplayState.DisplayStateDef int state) {
        switch (state) {
            case DisplayState.STATE_RECORD:
                showRecord();
                break;

            case DisplayState.STATE_REVOKE:
                showRevoke();
                break;

            case DisplayState.STATE_COUNTDOWN:
                showCountdown();
                break;
        }
    }
}
