/*
 * Immutable holder for a dialog border's color resource id, width and corner radius, created only
 * through obtain because the constructor is private.
 */
package com.telnerex.common.widget.customdialog;

/**
 * 对话框窗口的边框：颜色（资源 id，也作背景色）、宽度、圆角
 */
public final class BorderInterface {
    private final int borderColorResId;
    private final int borderWidth;
    private final int borderRadius;

    private BorderInterface(int borderColorResId, int borderWidth, int borderRadius) {
        this.borderColorResId = borderColorResId;
        this.borderWidth = borderWidth;
        this.borderRadius = borderRadius;
    }

    /**
     * Creates a new instance on each call and stores the values without checking them.
     */
    public static BorderInterface obtain(int borderColorResId, int borderWidth, int borderRadius) {
        return new BorderInterface(borderColorResId, borderWidth, borderRadius);
    }

    public int getBorderColorResId() {
        return borderColorResId;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public int getBorderRadius() {
        return borderRadius;
    }
}
