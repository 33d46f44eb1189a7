/*
 * Holds a toolbar entry's title, subtitle and icon; the icon is given either as a resource id or
 * as a Bitmap.
 */
package com.ixsavan.wemay.lib.wmim_kit.input;

import android.graphics.Bitmap;

/**
 * Toolbar 元素
 */
public class ToolbarItem {

    private String subtitle;
    private String title;
    private int iconRes;
    private Bitmap icon;

    public Bitmap getIcon() {
        return icon;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    /**
     * Writes fields directly on the single instance that build returns. It has no method for the
     * Bitmap icon, which can only be set through setIcon.
     */
    public static class ToolbarItemBuilder {
        private ToolbarItem item;

        public ToolbarItemBuilder() {
            item = new ToolbarItem();
        }

        public ToolbarItem build() {
            return item;
        }

        public ToolbarItemBuilder withSubtitle(String subtitle) {
            item.subtitle = subtitle;
            return this;
        }

        public ToolbarItemBuilder withTitle(String title) {
            item.title = title;
            return this;
        }

        public ToolbarItemBuilder withIconRes(int iconRes) {
            item.iconRes = iconRes;
            return this;
        }
    }
}
