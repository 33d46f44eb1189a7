/*
 * A page item built from a server component: display text, icon, link, size, type, style, an
 * optional payload and nested child items. The constructors chain from short to long forms, each
 * longer one calling a shorter one and then setting its extra fields, so every constructor sets
 * type. Fields not passed keep Java defaults (0, false, null), except children, which starts as an
 * empty list. Most fields have a getter and a setter, but shortDescription and componentStyle have
 * only getters, so only constructors can set them. Subclasses such as TitleItemAction add
 * component-specific fields.
 */
package com.telnerex.common.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面条目：服务端组件解析后的一项（类型决定展示的 holder）
 */
public class ItemAction {
    /**
     * Set only by the two longest constructors or by setFunId.
     */
    private String funId;
    /**
     * Passed together with funId; 0 unless given.
     */
    private int preconditionFlag;
    private String title;
    private String subTitle;
    private String iconPath;
    private String iconLink;
    private String link;
    private String buttonName;
    private int height;
    /**
     * Required by every constructor.
     */
    private int type;
    private int styleType;
    /**
     * Untyped payload attached with setData; the getter hands it back as a plain Object.
     */
    private Object data;
    private List<String> cornerMarkUrls;
    /**
     * Starts empty, so getChildren returns a list until setChildren is given null. Because of the
     * wildcard, a list of any ItemAction subclass can be set, but nothing except null can be added
     * through the list getChildren returns.
     */
    private List<? extends ItemAction> children = new ArrayList<>();
    /**
     * jumpType and the two mini-program ids are set only by the longest constructor or by their
     * setters.
     */
    private int jumpType;
    private String jumpWxMiniAppId;
    private String jumpWxMiniId;
    /**
     * Has no setter; only the twelve-argument constructor fills it.
     */
    private String shortDescription;
    /**
     * Has no setter; only the eight- and twelve-argument constructors fill it.
     */
    private String componentStyle;
    /** 我的关注：显示条数 */
    private int showCount;
    /** 科室服务：是否显示机构 */
    private int showInstitution;
    /** 专家服务：数据来源 */
    private int dataSource;
    /** 标题：默认字号、行高（dp），是否带脱敏开关 */
    private int defaultTitleFontSize;
    private int defaultTitleLineHeight;
    private boolean hasTuoMin;

    /**
     * Shortest form; the title, link and id constructors all lead back here.
     */
    public ItemAction(int type) {
        this.type = type;
    }

    /**
     * Sets height directly instead of chaining; TitleItemAction builds on this form.
     */
    public ItemAction(int type, int height) {
        this.type = type;
        this.height = height;
    }

    /**
     * Leaves subTitle, funId and the remaining fields at their defaults.
     */
    public ItemAction(String title, String iconPath, String link, int type) {
        this(type);
        this.title = title;
        this.iconPath = iconPath;
        this.link = link;
    }

    /**
     * Example: new ItemAction("A", "B", icon, link, 3) gives title A, subTitle B and type 3, with
     * height 0.
     */
    public ItemAction(String title, String subTitle, String iconPath, String link, int type) {
        this(title, iconPath, link, type);
        this.subTitle = subTitle;
    }

    /**
     * Adds funId, preconditionFlag and componentStyle on top of the five-argument form.
     */
    public ItemAction(String funId, int preconditionFlag, String title, String subTitle, String iconPath, String link, int type, String componentStyle) {
        this(title, subTitle, iconPath, link, type);
        this.funId = funId;
        this.preconditionFlag = preconditionFlag;
        this.componentStyle = componentStyle;
    }

    /**
     * Chains through the eight-argument form, then sets the jump fields and shortDescription.
     */
    public ItemAction(String funId, int preconditionFlag, String title, String subTitle, String iconPath, String link, int type, int jumpType,
                      String jumpWxMiniAppId, String jumpWxMiniId, String shortDescription, String componentStyle) {
        this(funId, preconditionFlag, title, subTitle, iconPath, link, type, componentStyle);
        this.jumpType = jumpType;
        this.jumpWxMiniAppId = jumpWxMiniAppId;
        this.jumpWxMiniId = jumpWxMiniId;
        this.shortDescription = shortDescription;
    }

    public String getFunId() { return funId; }
    public void setFunId(String funId) { this.funId = funId; }
    public int getPreconditionFlag() { return preconditionFlag; }
    public void setPreconditionFlag(int preconditionFlag) { this.preconditionFlag = preconditionFlag; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSubTitle() { return subTitle; }
    public void setSubTitle(String subTitle) { this.subTitle = subTitle; }
    public String getIconPath() { return iconPath; }
    public void setIconPath(String iconPath) { this.iconPath = iconPath; }
    public String getIconLink() { return iconLink; }
    public void setIconLink(String iconLink) { this.iconLink = iconLink; }
    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
    public String getButtonName() { return buttonName; }
    public void setButtonName(String buttonName) { this.buttonName = buttonName; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getStyleType() { return styleType; }
    public void setStyleType(int styleType) { this.styleType = styleType; }
    public Object getData() { return data; }
    public void setData(Object data) { this.data = data; }
    public List<String> getCornerMarkUrls() { return cornerMarkUrls; }
    public void setCornerMarkUrls(List<String> cornerMarkUrls) { this.cornerMarkUrls = cornerMarkUrls; }
    /**
     * Returns the stored list itself, so changes made through it change this item.
     */
    public List<? extends ItemAction> getChildren() { return children; }
    public void setChildren(List<? extends ItemAction> children) { this.children = children; }
    public int getJumpType() { return jumpType; }
    public void setJumpType(int jumpType) { this.jumpType = jumpType; }
    public String getJumpWxMiniAppId() { return jumpWxMiniAppId; }
    public void setJumpWxMiniAppId(String jumpWxMiniAppId) { this.jumpWxMiniAppId = jumpWxMiniAppId; }
    public String getJumpWxMiniId() { return jumpWxMiniId; }
    public void setJumpWxMiniId(String jumpWxMiniId) { this.jumpWxMiniId = jumpWxMiniId; }
    public String getShortDescription() { return shortDescription; }
    public String getComponentStyle() { return componentStyle; }
    public int getShowCount() { return showCount; }
    public void setShowCount(int showCount) { this.showCount = showCount; }
    public int getShowInstitution() { return showInstitution; }
    public void setShowInstitution(int showInstitution) { this.showInstitution = showInstitution; }
    public int getDataSource() { return dataSource; }
    public void setDataSource(int dataSource) { this.dataSource = dataSource; }
    public int getDefaultTitleFontSize() { return defaultTitleFontSize; }
    public void setDefaultTitleFontSize(int defaultTitleFontSize) { this.defaultTitleFontSize = defaultTitleFontSize; }
    public int getDefaultTitleLineHeight() { return defaultTitleLineHeight; }
    public void setDefaultTitleLineHeight(int defaultTitleLineHeight) { this.defaultTitleLineHeight = defaultTitleLineHeight; }
    public boolean getHasTuoMin() { return hasTuoMin; }
    public void setHasTuoMin(boolean hasTuoMin) { this.hasTuoMin = hasTuoMin; }
}
