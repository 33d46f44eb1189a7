/*
 * Mode handler for the more button; it passes the view and the current mode to
 * InputModeController.selectMoreMode and returns the mode chosen.
 */
package com.ixsavan.wemay.lib.wmim_kit.input.mode;

import android.view.View;

/**
 * 更多 模式处理
 */
public class MoreModeHandler implements ModeHandler {
    private final InputModeController controller;

    public MoreModeHandler(InputModeController controller) {
        this.controller = controller;
    }

    /**
     * A current mode of MORE switches back to NONE; any other mode yields MORE.
     */
    @Override
    public int onModeSelected(View view, int selectedMode) {
        return controller.selectMoreMode(view, selectedMode);
    }

}
