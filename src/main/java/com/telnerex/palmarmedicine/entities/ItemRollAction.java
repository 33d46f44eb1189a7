/*
 * ItemAction subtype carrying scrolling settings: a roll speed, an image height, and left and
 * right margins. Only the roll speed can change after construction; the other three are fixed by
 * the constructor.
 */
package com.telnerex.palmarmedicine.entities;

import com.telnerex.common.entities.ItemAction;

public class ItemRollAction extends ItemAction {
    /**
     * 卷滚速度
     */
    private int rollSpeed;

    /**
     * 图片高度
     */
    private int imageHeight;
    /**
     * 左边图片间距
     */
    private int leftMargin;
    /**
     * 右边图片边距
     */
    private int rightMargin;


    /**
     * Sets only the roll speed, from rollsRoll; image height and both margins stay 0.
     */
    public ItemRollAction(String title, String iconPath, String link, int rollsRoll, int type) {
        super(title, iconPath, link, type);
        rollSpeed = rollsRoll;
    }

    /**
     * Here type comes before rollSpeed, unlike the shorter constructor where type is last.
     */
    public ItemRollAction(String title, String iconPath, String link, int type, int rollSpeed, int imageHeight, int leftMargin, int rightMargin) {
        super(title, iconPath, link, type);
        this.rollSpeed = rollSpeed;
        this.imageHeight = imageHeight;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public int getRightMargin() {
        return rightMargin;
    }

    public int getRollSpeed() {
        return rollSpeed;
    }

    public void setRollSpeed(int rollSpeed) {
        this.rollSpeed = rollSpeed;
    }
}
