/*
 * Element tagged Face that holds an int index and an optional byte payload, both plain settable
 * fields.
 */
package com.ixsavan.wemay.lib.wmim_sdk.message;

import com.ixsavan.wemay.lib.wmim_sdk.type.WMElemType;

/**
 * 表情元素
 */
public class WMFaceElem extends WMElem {
    /**
     * Starts at 0, so an index of 0 and an unset index look the same.
     */
    private int index;
    private byte[] data;

    public WMFaceElem() {
        type = WMElemType.Face;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
