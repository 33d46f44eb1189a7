/*
 * Callback the face grid uses to report a tapped face item or a tap on its delete icon.
 */
package com.ixsavan.wemay.lib.wmim_kit.input;

public interface FaceInputListener {

    void onFaceSelected(ToolbarItem faceItem);

    void onDelete();

}
