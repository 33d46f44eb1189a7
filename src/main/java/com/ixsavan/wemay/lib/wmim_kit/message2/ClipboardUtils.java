/*
 * Copies plain text to the system clipboard and reads it back, both through the application
 * context's ClipboardManager. copy() tags each clip with a fixed label, and paste() returns text
 * only from a clip carrying that same label, so clips placed by other apps or other code read as
 * null. Both methods catch and print any exception instead of throwing it.
 */
package com.ixsavan.wemay.lib.wmim_kit.message2;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.ixsavan.wemay.base.utils.AppContext;

public abstract class ClipboardUtils {

    private static final String tag = "WMIMClipboardUtils";

    private static final boolean debug = false;

    /**
     * Label written by copy() and required by paste(); if it changes, clips copied under the old
     * label are no longer pasted.
     */
    private static final String label = "label_im_txt_message";

    /**
     * 复制到粘贴板
     */
    public static void copy(String text) {
        // Null or empty text leaves the current clipboard contents untouched.
        if (TextUtils.isEmpty(text)) return;
        try {
            ClipboardManager clipboardManager = (ClipboardManager) AppContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = new ClipData(label, new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN}, new ClipData.Item(text));
            clipboardManager.setPrimaryClip(clipData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 粘贴板获取信息
     */
    public static String paste() {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) AppContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (null != clipData) {
                ClipDescription description = clipData.getDescription();
                if (null != description) {
                    if (label.contentEquals(description.getLabel())) {
                        if (clipData.getItemCount() > 0) {
                            // Only the first item is read, and coerceToText turns a non-text item
                            // into text.
                            return clipData.getItemAt(0).coerceToText(AppContext.getContext()).toString();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
