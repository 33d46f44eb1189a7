/*
 * Image element holding a local path and a list of WMImage entries. The list is final and created
 * once, and getImageList returns that live list, so additions through it or through addImage land
 * in one place.
 */
package com.ixsavan.wemay.lib.wmim_sdk.message;

import com.ixsavan.wemay.lib.wmim_sdk.type.WMElemType;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片元素
 */
public class WMImageElem extends WMElem {
    private String path;
    private final List<WMImage> imageList = new ArrayList<>();

    public WMImageElem() {
        type = WMElemType.Image;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<WMImage> getImageList() {
        return imageList;
    }

    public void addImage(WMImage image) {
        imageList.add(image);
    }
}
