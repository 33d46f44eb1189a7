/*
 * Callbacks from the file chooser dialog, plus a hook with the same parameters as
 * WebChromeClient.onShowFileChooser for file requests made by a page.
 */
package com.telnerex.common.widget.help;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 文件选择框的选择: 取消, 拍照, 相册 (model 2 为多选, count 为最多张数), 以及页面的文件选择请求
 */
public interface OnFileChooserListener {

    void onCancelChoose();

    void onChooseCamera();

    void onChooseGallery(int model, int count);

    void onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
}
