/*
 * Per-type maximum content widths computed from the viewport. initWidths must run before any view
 * reads getWidth, which returns 0 until then.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view;

import android.content.Context;

import com.ixsavan.wemay.lib.wmim_kit.message2.UIKitUtils;

public enum MessageWidth {
    TEXT, EMOJI, IMAGE;

    private static final String TAG = "ViewWidth";
    private static final boolean DEBUG = false;

    private int width;

    public static void initWidths(Context context, int viewport) {

        for (MessageWidth item : values()) {
            float delta = 0;
            switch (item) {
                case TEXT:
                    delta = 48 / 2f;
                    break;
                case EMOJI:
                    delta = 52 / 2f;
                    break;
            }
            // TEXT subtracts dpToPx(24), EMOJI subtracts dpToPx(26), and IMAGE subtracts nothing.
            // For example, if dpToPx gives 72 for 24, a 1080 viewport yields 1008.
            item.width = viewport - UIKitUtils.dpToPx(context, delta);
        }
    }

    public int getWidth() {
        return width;
    }
}
