/*
 * Kinds of rich-text span clicks; the modifiers shown here report PHONE and EMAIL.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.richtext;

public enum RichTextClickType {
    WEB,
    PHONE,
    EMAIL;

    public static final String TAG = "WMIMRichTextClickType";
    public static final boolean DEBUG = false;
}
