/*
 * Mode handler for the voice button; it passes the view and the current mode to
 * InputModeController.selectAudioMode and returns the mode chosen.
 */
package com.ixsavan.wemay.lib.wmim_kit.input.mode;

import android.view.View;

/**
 * 语音 模式处理
 */
public class AudioModeHandler implements ModeHandler {

    private final InputModeController controller;

    public AudioModeHandler(InputModeController controller) {
        this.controller = controller;
    }

    /**
     * A current mode of AUDIO switches back to NONE; any other mode yields AUDIO.
     */
    @Override
    public int onModeSelected(View view, int selectedMode) {
        return controller.selectAudioMode(view, selectedMode);
    }
}
