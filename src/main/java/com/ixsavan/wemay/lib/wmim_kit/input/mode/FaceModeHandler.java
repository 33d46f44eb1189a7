/*
 * Mode handler for the face button; it passes the view and the current mode to
 * InputModeController.selectFaceMode and returns the mode chosen.
 */
package com.ixsavan.wemay.lib.wmim_kit.input.mode;

import android.view.View;

/**
 * 表情 模式处理
 */
public class FaceModeHandler implements ModeHandler {

    private final InputModeController controller;

    public FaceModeHandler(InputModeController controller) {
        this.controller = controller;
    }

    /**
     * A current mode of FACE returns NONE; any other mode yields FACE.
     */
    @Override
    public int onModeSelected(View view, int selectedMode) {
        return controller.selectFaceMode(view, selectedMode);
    }

}
