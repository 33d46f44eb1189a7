/*
 * One page of the large-image preview banner: it keeps an image address and hands it to the banner
 * through getXBannerUrl.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.widget.image;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

/**
 * 大图预览的一页：图片地址
 */
public class CustomViewsInfo extends SimpleBannerInfo {
    private final String url;

    public CustomViewsInfo(String url) {
        this.url = url;
    }

    @Override
    public String getXBannerUrl() {
        return url;
    }
}
