/*
 * Describes one entry of the more panel: a key, an icon given as a resource id or a URL, a title
 * given as text or a resource id, and a click listener. Equality and hashing use only the key. The
 * nested builder sets every field through the setters on a single instance.
 */
package com.ixsavan.wemay.lib.wmim_kit.input;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * 更多面板 Item 元素
 */
public class MoreItem {
    /**
     * The key is the identity used by equals and hashCode; equals compares it ignoring case.
     */
    private String key;
    /**
     * The grid adapter uses this only when it is greater than 0; otherwise it loads iconUrl.
     */
    private int iconResId;
    private String iconUrl;
    /**
     * This is consulted only when title is empty; a value of 0 or less means no resource.
     */
    private int titleResId;
    private String title;
    /**
     * ActionPagerAdapter's item click handler invokes this with the tapped cell view.
     */
    private View.OnClickListener clickListener;

    public String getKey() {
        return key;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public int getTitleResId() {
        return titleResId;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof MoreItem)) {
            return false;
        }
        MoreItem another = (MoreItem) obj;
        // The other item's key is dereferenced, so it must be non-null. For example, "Camera" and
        // "camera" compare equal.
        return another.key.equalsIgnoreCase(key);
    }

    public String getTitle() {
        return title;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * build returns the same instance every time, so with calls made after build still change the
     * built item.
     */
    public static class MoreItemBuilder {
        private MoreItem item;

        public MoreItemBuilder() {
            item = new MoreItem();
        }

        public MoreItem build() {
            return item;
        }

        public MoreItemBuilder withKey(String key) {
            item.setKey(key);
            return this;
        }

        public MoreItemBuilder withIconResId(int iconResId) {
            item.setIconResId(iconResId);
            return this;
        }

        public MoreItemBuilder withIconUrl(String url) {
            item.setIconUrl(url);
            return this;
        }

        public MoreItemBuilder withClickListener(View.OnClickListener listener) {
            item.setClickListener(listener);
            return this;
        }

        public MoreItemBuilder withTitleResId(int titleResId) {
            item.setTitleResId(titleResId);
            return this;
        }

        public MoreItemBuilder withTitle(String title) {
            item.setTitle(title);
            return this;
        }
    }
}
