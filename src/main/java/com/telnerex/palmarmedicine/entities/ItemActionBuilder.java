/*
 * Fluent builder for ItemAction: each setter stores one value and returns the same builder. build
 * copies everything into a new ItemAction, passing type and height to its constructor and the rest
 * through setters. Values never set keep their Java defaults, null for strings and lists and 0 for
 * ints, except children, which starts as an empty list.
 */
package com.telnerex.palmarmedicine.entities;

import com.telnerex.common.entities.ItemAction;

import java.util.ArrayList;
import java.util.List;

public final class ItemActionBuilder {
    private String funId;
    private int preconditionFlag;
    private String title;
    private String subTitle;
    private String iconPath;
    private String iconLink;
    private String link;
    private String buttonName;
    private int height;
    private int type;
    private int styleType;
    private Object data;
    private List<String> cornerMarkUrls;
    /**
     * Starts as an empty ArrayList, so build passes a non-null list unless children(null) was
     * called.
     */
    private List<? extends ItemAction> children = new ArrayList<>();

    /**
     * Private; instances come from anItemAction().
     */
    private ItemActionBuilder() {
    }

    public static ItemActionBuilder anItemAction() {
        return new ItemActionBuilder();
    }

    public ItemActionBuilder funId(String funId) {
        this.funId = funId;
        return this;
    }

    public ItemActionBuilder preconditionFlag(int preconditionFlag) {
        this.preconditionFlag = preconditionFlag;
        return this;
    }

    public ItemActionBuilder title(String title) {
        this.title = title;
        return this;
    }

    public ItemActionBuilder subTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public ItemActionBuilder iconPath(String iconPath) {
        this.iconPath = iconPath;
        return this;
    }

    public ItemActionBuilder iconLink(String iconLink) {
        this.iconLink = iconLink;
        return this;
    }

    public ItemActionBuilder link(String link) {
        this.link = link;
        return this;
    }

    public ItemActionBuilder buttonName(String buttonName) {
        this.buttonName = buttonName;
        return this;
    }

    public ItemActionBuilder height(int height) {
        this.height = height;
        return this;
    }

    public ItemActionBuilder type(int type) {
        this.type = type;
        return this;
    }

    public ItemActionBuilder styleType(int styleType) {
        this.styleType = styleType;
        return this;
    }

    public ItemActionBuilder data(Object data) {
        this.data = data;
        return this;
    }

    public ItemActionBuilder cornerMarkUrls(List<String> cornerMarkUrls) {
        this.cornerMarkUrls = cornerMarkUrls;
        return this;
    }

    /**
     * Keeps the caller's list reference; the builder makes no copy.
     */
    public ItemActionBuilder children(List<? extends ItemAction> children) {
        this.children = children;
        return this;
    }

    /**
     * Each call makes a fresh ItemAction from the current values, so one builder can produce
     * several items. All of them receive the same children and cornerMarkUrls list references from
     * the builder.
     */
    public ItemAction build() {
        // type and height are the only values passed through the constructor; for example,
        // type(2).height(80) gives new ItemAction(2, 80).
        ItemAction itemAction = new ItemAction(type, height);
        itemAction.setFunId(funId);
        itemAction.setPreconditionFlag(preconditionFlag);
        itemAction.setTitle(title);
        itemAction.setSubTitle(subTitle);
        itemAction.setIconPath(iconPath);
        itemAction.setIconLink(iconLink);
        itemAction.setLink(link);
        itemAction.setButtonName(buttonName);
        itemAction.setStyleType(styleType);
        itemAction.setCornerMarkUrls(cornerMarkUrls);
        itemAction.setChildren(children);
        itemAction.setData(data);
        return itemAction;
    }
}
