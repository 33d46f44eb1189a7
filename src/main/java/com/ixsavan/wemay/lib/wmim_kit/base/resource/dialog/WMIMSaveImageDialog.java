/*
 * Shows a one-item list dialog in the anchor view's context; picking the item runs the save
 * action.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.resource.dialog;

import android.app.AlertDialog;
import android.view.View;

import com.ixsavan.wemay.lib.wmim_kit.R;

/**
 * 长按大图时的“保存图片”选项框，选中后执行保存
 */
public final class WMIMSaveImageDialog {
    private WMIMSaveImageDialog() {
    }

    public static void launch(View anchor, Runnable save) {
        // The clicked index is ignored because the list has a single entry.
        new AlertDialog.Builder(anchor.getContext())
                .setItems(new CharSequence[]{anchor.getContext().getString(R.string.wmim_save_image)}, (dialog, which) -> save.run())
                .show();
    }
}
