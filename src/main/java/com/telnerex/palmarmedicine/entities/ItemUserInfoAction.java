/*
 * ItemAction subtype describing a user info section: four target URLs plus seven int flags that
 * control which parts are shown. Every value is fixed by the single constructor and exposed
 * read-only through getters, since the class has no setters. The flags are plain ints that this
 * class never interprets, leaving that to whoever reads them.
 */
package com.telnerex.palmarmedicine.entities;

import com.telnerex.common.entities.ItemAction;

public class ItemUserInfoAction extends ItemAction {
    /**
     * 签约医生跳转URL
     */
    private String doctorUrl;
    /**
     * 家属跳转URL
     */
    private String familyUrl;
    /**
     * 关联跳转URL
     */
    private String linkUrl;
    /**
     * 设置跳转URL
     */
    private String settingUrl;
    /**
     * 是否显示年龄
     */
    private int showAge;

    /**
     * 是否显示头像
     */
    private int showAvatar;

    /**
     * 是否显示签过约医生
     */
    private int showDoctorEntry;

    /**
     * 是否显示家属
     */
    private int showFamilyEntry;

    /**
     * 是否显示性别
     */
    private int showGender;

    /**
     * 是否显示患者姓名
     */
    private int showName;

    /**
     * 是否显示设置
     */
    private int showSetting;

    /**
     * Only title, iconPath, link and type go to the parent constructor. The four URLs and seven
     * flags are stored here in the order given, so callers must match this long positional list
     * exactly.
     */
    public ItemUserInfoAction(String title, String iconPath, String link, int type, String doctorUrl, String familyUrl,
                              String linkUrl, String settingUrl, int showAge, int showAvatar, int showDoctorEntry, int showFamilyEntry, int showGender, int showName, int showSetting) {
        super(title, iconPath, link, type);
        this.doctorUrl = doctorUrl;
        this.familyUrl = familyUrl;
        this.linkUrl = linkUrl;
        this.settingUrl = settingUrl;
        this.showAge = showAge;
        this.showAvatar = showAvatar;
        this.showDoctorEntry = showDoctorEntry;
        this.showFamilyEntry = showFamilyEntry;
        this.showGender = showGender;
        this.showName = showName;
        this.showSetting = showSetting;
    }

    /**
     * Returns the stored URL unchanged; it is null if null was passed in.
     */
    public String getDoctorUrl() {
        return doctorUrl;
    }

    public String getFamilyUrl() {
        return familyUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getSettingUrl() {
        return settingUrl;
    }

    /**
     * Returns the raw int flag, with no conversion to boolean.
     */
    public int getShowAge() {
        return showAge;
    }

    public int getShowAvatar() {
        return showAvatar;
    }

    public int getShowDoctorEntry() {
        return showDoctorEntry;
    }

    public int getShowFamilyEntry() {
        return showFamilyEntry;
    }

    public int getShowGender() {
        return showGender;
    }

    public int getShowName() {
        return showName;
    }

    public int getShowSetting() {
        return showSetting;
    }


}
