/*
 * Callback that receives the file path of a detected screenshot.
 */
package com.renvitec.tools.screenshot;

/** 截屏回调，path 为截图文件路径 */
public interface OnScreenShotListener {
    void onShot(String path);
}
