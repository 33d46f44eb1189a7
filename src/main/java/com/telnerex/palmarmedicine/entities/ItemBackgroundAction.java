/*
 * ItemAction subtype that adds a single background image URL, read and replaced through a plain
 * getter and setter.
 */
package com.telnerex.palmarmedicine.entities;

import com.telnerex.common.entities.ItemAction;

/**
 * 包含背景图片的实体
 */
public class ItemBackgroundAction extends ItemAction {
    /**
     * 背景图片地址
     */
    private String backgroundUrl;

    /**
     * Every argument except backgroundUrl goes to the parent constructor in the order received.
     */
    public ItemBackgroundAction(String funId, int predictionFlag, String title, String subTitle, String iconPath, String link, String backgroundUrl, int type, int jumpType, String jumpWxMiniAppId, String jumpWxMiniId, String shortDescription, String componentStyle) {
        super(funId, predictionFlag, title, subTitle, iconPath, link, type, jumpType, jumpWxMiniAppId, jumpWxMiniId, shortDescription, componentStyle);
        this.backgroundUrl = backgroundUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }
}
