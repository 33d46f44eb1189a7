/* Stand-in for Tencent IM SDK V2TIM (imsdk-plus, not served by any registry): text element. */
package com.tencent.imsdk.v2;

public class V2TIMTextElem extends V2TIMElem {
    private final String text;

    V2TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
