/*
 * Callbacks through which InputModeController asks its host to show or hide the keyboard and the
 * face and more panels, or to clear them.
 */
package com.ixsavan.wemay.lib.wmim_kit.input.mode;

public interface InputPanelListener {

     void showKeyboard2();

     void showFacePanel();

     void hidePanels();

     void showMorePanel();

     void hideKeyboard();

     void clear();
}
