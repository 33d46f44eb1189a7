/* Stand-in for Tencent IM SDK V2TIM (imsdk-plus, not served by any registry): custom (binary) element. */
package com.tencent.imsdk.v2;

public class V2TIMCustomElem extends V2TIMElem {
    private final byte[] data;
    private String description;
    private String extension;

    V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * Always null here: nothing sets it.
     */
    public String getDescription() {
        return description;
    }

    public String getExtension() {
        return extension;
    }
}
