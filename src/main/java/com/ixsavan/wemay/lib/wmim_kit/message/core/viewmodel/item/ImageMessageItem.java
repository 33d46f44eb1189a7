/*
 * View item for image messages. It reads the SDK image element through the referenced message and
 * exposes its local path and a chosen remote URL, and it hands size handling to the raw message.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item;

import android.view.View;

import com.ixsavan.wemay.lib.wmim_kit.message.model.ImageRawMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMImage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMImageElem;

import java.util.List;

public class ImageMessageItem extends MessageItem<ImageRawMessage> {
    public ImageMessageItem(ImageRawMessage message) {
        super(message);
    }

    private WMImageElem image() {
        // Any failure along the reference chain, such as a null link, yields null instead of an
        // exception.
        try {
            return message.getReferenceMessage().getMessage().getImageElem();
        } catch (Exception e) {
            return null;
        }
    }

    /** 本地图片路径（自己发送的图片） */
    public String getLocalPath() {
        WMImageElem elem = image();
        return elem == null ? null : elem.getPath();
    }

    /** 远程图片地址：优先大图，其次原图、缩略图 */
    public String getUrl() {
        WMImageElem elem = image();
        List<WMImage> images = elem == null ? null : elem.getImageList();
        if (images == null || images.isEmpty()) return null;
        String url = null;
        // A large image anywhere in the list is returned at once. Otherwise origin wins: [other,
        // origin] gives the origin URL, while [other] alone gives that image's URL.
        for (WMImage img : images) {
            if (img.getType() == WMImage.V2TIM_IMAGE_TYPE_LARGE) return img.getUrl();
            if (url == null || img.getType() == WMImage.V2TIM_IMAGE_TYPE_ORIGIN) url = img.getUrl();
        }
        return url;
    }

    public void setSize(int width, int height) {
        message.setSize(width, height);
    }

    public void applySizeTo(View target) {
        message.applySizeTo(target);
    }
}
