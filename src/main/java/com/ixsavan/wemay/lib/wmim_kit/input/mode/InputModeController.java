/*
 * Switches the bottom input bar among text, voice, face and more modes. Each select method takes
 * the current mode and returns the next one: passing the method's own mode toggles back to NONE,
 * and any other mode enters the chosen one. Along the way it swaps the edit text with the audio
 * record button, reloads icons through Glide, and asks the InputPanelListener to hide, show or
 * clear panels and the keyboard. Keyboard changes are posted 200 ms later on the given view. The
 * nested builder injects all views and the listener.
 */
package com.ixsavan.wemay.lib.wmim_kit.input.mode;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.IntDef;

import com.bumptech.glide.Glide;
import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.audio.widget.AudioRecordButton;
import com.ixsavan.wemay.lib.wmim_kit.input.WMEditText;

/**
 * 管理底部 Input Panel
 */
public class InputModeController {

    /**
     * Assigns fields directly on the one controller that build returns, with no checks.
     * selectAudioMode reads all eight fields, so each must be supplied before modes switch.
     */
    public static class InputModeControllerBuilder {
        private InputModeController controller;

        public InputModeControllerBuilder() {
            controller = new InputModeController();
        }

        public InputModeController build() {
            return controller;
        }

        public InputModeControllerBuilder withAudioButton(AudioRecordButton audioButton) {
            controller.audioButton = audioButton;
            return this;
        }

        public InputModeControllerBuilder withAudioIcon(ImageView audioIcon) {
            controller.audioIcon = audioIcon;
            return this;
        }

        public InputModeControllerBuilder withFaceIcon(ImageView faceIcon) {
            controller.faceIcon = faceIcon;
            return this;
        }

        public InputModeControllerBuilder withListener(InputPanelListener listener) {
            controller.listener = listener;
            return this;
        }

        public InputModeControllerBuilder withEditText(WMEditText editText) {
            controller.editText = editText;
            return this;
        }

        public InputModeControllerBuilder withEmojiPanel(ViewGroup emojiPanel) {
            controller.emojiPanel = emojiPanel;
            return this;
        }

        public InputModeControllerBuilder withMoreIcon(ImageView moreIcon) {
            controller.moreIcon = moreIcon;
            return this;
        }

        public InputModeControllerBuilder withSendButton(Button sendButton) {
            controller.sendButton = sendButton;
            return this;
        }
    }

    private AudioRecordButton audioButton;
    private WMEditText editText;
    private ImageView moreIcon;
    private Button sendButton;
    private ImageView audioIcon;
    private ViewGroup emojiPanel;
    private ImageView faceIcon;
    private InputPanelListener listener;

    /**
     * Runs as a posted callback, so the listener call happens after the visibility and focus
     * changes that follow the post.
     */
    private void showKeyboardLater() {
        listener.showKeyboard2();
    }

    private void hideKeyboardLater() {
        listener.hideKeyboard();
    }

    /**
     * @param mode 当前模式 {@link InputMode}
     * @return 当前为表情模式时返回 {@link InputMode#NONE}，否则返回 {@link InputMode#FACE}
     */
    public int selectFaceMode(View view, @InputMode.ModeDef int mode) {
        // When face mode is already current, the face icon is restored, the listener hides panels
        // and then shows the face panel, text input stays focused, and NONE is reported.
        if (mode == InputMode.FACE) {
            Glide.with(faceIcon).load(R.drawable.wm_action_face_selector).into(faceIcon);
            listener.hidePanels();
            listener.showFacePanel();
            editText.setVisibility(View.VISIBLE);
            audioButton.setVisibility(View.GONE);
            editText.requestFocus();
            Glide.with(audioIcon).load(R.drawable.wm_action_audio_selector).into(audioIcon);
            return InputMode.NONE;
        } else {

            // On entering face mode, the face icon becomes the text-input icon and panels are
            // cleared. The keyboard is requested 200 ms later, after the edit text below has been
            // made visible and focusable.
            Glide.with(faceIcon).load(R.drawable.wm_action_textinput_selector).into(faceIcon);
            listener.clear();
            view.postDelayed(this::showKeyboardLater, 200);
            editText.setVisibility(View.VISIBLE);
            audioButton.setVisibility(View.GONE);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            Glide.with(audioIcon).load(R.drawable.wm_action_audio_selector).into(audioIcon);
            return InputMode.FACE;
        }
    }

    /**
     * @param mode 当前模式 {@link InputMode}
     * @return 当前为更多模式时返回 {@link InputMode#NONE}，否则返回 {@link InputMode#MORE}
     */
    public int selectMoreMode(View view, @InputMode.ModeDef int mode) {
        if (mode == InputMode.MORE) {// 之前是 MORE 模式，本次更新为 NONE 模式
            Glide.with(moreIcon).load(R.drawable.wm_action_more_selector).into(moreIcon);
            // Panels are hidden before the more panel is shown again, with focus returned to the
            // edit text.
            listener.hidePanels();
            editText.setVisibility(View.VISIBLE);
            audioButton.setVisibility(View.GONE);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            listener.showMorePanel();
            Glide.with(audioIcon).load(R.drawable.wm_action_audio_selector).into(audioIcon);
            Glide.with(faceIcon).load(R.drawable.wm_action_face_selector).into(faceIcon);
            return InputMode.NONE;
        } else {
            // On entering more mode, panels are cleared, the edit text loses focus and the
            // keyboard is hidden 200 ms later; the face and audio icons are reset.
            Glide.with(moreIcon).load(R.drawable.wm_action_more_selector).into(moreIcon);
            listener.clear();
            audioButton.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
            editText.clearFocus();
            view.postDelayed(this::hideKeyboardLater, 200);
            Glide.with(audioIcon).load(R.drawable.wm_action_audio_selector).into(audioIcon);
            Glide.with(faceIcon).load(R.drawable.wm_action_face_selector).into(faceIcon);
            return InputMode.MORE;
        }
    }

    /**
     * Toggles voice input. With AUDIO current, it restores the text field and returns NONE;
     * otherwise it shows the record button and returns AUDIO.
     */
    public int selectAudioMode(View view, @InputMode.ModeDef int mode) {
        if (mode == InputMode.AUDIO) {
            Glide.with(audioIcon).load(R.drawable.wm_action_audio_selector).into(audioIcon);
            audioButton.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
            editText.requestFocus();
            listener.hidePanels();
            // 输入框为空时显示更多图标，否则显示发送按钮
            boolean isEmpty = TextUtils.isEmpty(editText.getText().toString());
            moreIcon.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            sendButton.setVisibility(!isEmpty ? View.VISIBLE : View.GONE);
            return InputMode.NONE;
        } else {
            // On entering audio mode, the edit text is swapped for the record button and the emoji
            // panel is hidden directly as well as through clear. The face and more icons are
            // reset, and the more icon replaces send whatever text has been typed.
            Glide.with(audioIcon).load(R.drawable.wm_action_textinput_selector).into(audioIcon);
            editText.setVisibility(View.GONE);
            audioButton.setVisibility(View.VISIBLE);
            listener.clear();
            emojiPanel.setVisibility(View.GONE);
            Glide.with(faceIcon).load(R.drawable.wm_action_face_selector).into(faceIcon);
            Glide.with(moreIcon).load(R.drawable.wm_action_more_selector).into(moreIcon);
            sendButton.setVisibility(View.GONE);
            moreIcon.setVisibility(View.VISIBLE);
            return InputMode.AUDIO;
        }
    }

    /**
     * Mode values run from 0 to 3. ModeDef lets lint check that annotated parameters take only
     * these values.
     */
    public interface InputMode {
        int NONE = 0;
        int AUDIO = 1;
        int FACE = 2;
        int MORE = 3;

        @IntDef(value = {NONE, AUDIO, FACE, MORE})
        @interface ModeDef {
        }

    }
}
