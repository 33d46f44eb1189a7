/*
 * Holds one ImIdInfo, which may be null or replaced through setInfo, and passes on its group id
 * and IM type, answering null and 0 while none is set.
 */
package com.ixsavan.wemay.lib.wmim_sdk.holder;

public class ImIdHolder {
    private ImIdInfo info;

    public ImIdHolder(ImIdInfo info) {
        this.info = info;
    }

    public ImIdInfo getInfo() {
        return info;
    }

    public String getGroupId() {
        if (info != null) {
            return info.getGroupId();
        }
        return null;
    }

    public int getImType() {
        if (info != null) {
            return info.getImType();
        }
        return 0;
    }

    public void setInfo(ImIdInfo info) {
        this.info = info;
    }

}
