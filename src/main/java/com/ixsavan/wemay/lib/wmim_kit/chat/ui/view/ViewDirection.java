/*
 * Enumerates two sides, LEFT and RIGHT, and carries no further data.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view;

public enum ViewDirection {
    LEFT, RIGHT;

    private static final String TAG = "WMIMUIViewDirection";
    private static final boolean DEBUG = false;
}
