/*
 * An entry for a picture grid: a real picture whose URL subclasses supply, or an add-picture
 * placeholder marked by isAddFlag, with an optional delete icon resource.
 */
package com.renvitec.ui.recyclerview.impl;

import androidx.annotation.DrawableRes;

public abstract class AbsPicData {
    boolean isAddFlag = false;
    /**
     * 0 means no icon resource has been set.
     */
    @DrawableRes
    int delIconResId = 0;

    public AbsPicData(boolean addFlag) {
        isAddFlag = addFlag;
    }

    public int getDelIconResId() {
        return delIconResId;
    }

    public void setDelIconResId(int delIconResId) {
        this.delIconResId = delIconResId;
    }

    public boolean isAddFlag() {
        return isAddFlag;
    }

    public abstract String getImageUrl();

    public void setAddFlag(boolean addFlag) {
        isAddFlag = addFlag;
    }
}
