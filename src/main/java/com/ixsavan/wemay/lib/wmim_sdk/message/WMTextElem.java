/*
 * Text element: the constructor tags it Text, and the text stays null until setText.
 */
package com.ixsavan.wemay.lib.wmim_sdk.message;

import com.ixsavan.wemay.lib.wmim_sdk.type.WMElemType;

/**
 * 文本元素
 */
public class WMTextElem extends WMElem {
    private String text;

    public WMTextElem() {
        type = WMElemType.Text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
