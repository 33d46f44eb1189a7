/*
 * Title component item that adds alignment, background color, font size and font color to
 * ItemAction, and turns the alignment text into an Android Gravity.
 */
package com.telnerex.common.entities;

import android.view.Gravity;

/**
 * 标题组件（106）：对齐、背景色、字号、字色
 */
public class TitleItemAction extends ItemAction {
    private String align;
    private String backgroundColor;
    /**
     * Stays 16 unless setFontSize changes it.
     */
    private int fontSize = 16;
    private String fontColor;

    public TitleItemAction(int type, int height) {
        super(type, height);
    }

    /**
     * Has no getter; the value is read only through getGravity.
     */
    public void setAlign(String align) { this.align = align; }
    public String getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(String backgroundColor) { this.backgroundColor = backgroundColor; }
    public int getFontSize() { return fontSize; }
    public void setFontSize(int fontSize) { this.fontSize = fontSize; }
    public String getFontColor() { return fontColor; }
    public void setFontColor(String fontColor) { this.fontColor = fontColor; }

    /** 对齐方式 left/center/right → Gravity */
    public int getGravity() {
        // Case-insensitive, so "CENTER" also centers both ways.
        if ("center".equalsIgnoreCase(align)) return Gravity.CENTER;
        if ("right".equalsIgnoreCase(align)) return Gravity.END | Gravity.CENTER_VERTICAL;
        // Any other value, including null or "left", aligns to the start and centers vertically;
        // "Right" gives END with vertical centering.
        return Gravity.START | Gravity.CENTER_VERTICAL;
    }
}
