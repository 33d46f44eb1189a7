/*
 * Describes one configurable page component filled from JSON by Gson: layout numbers, titles,
 * colors, flags, optional nested blocks (rich text, image module, advertisement, user info) and up
 * to three "more" blocks. equals and hashCode compare most fields by value and defer to the nested
 * types' own equals, so separately parsed copies with the same content compare equal.
 * getMoreButton picks one of the three ServerMenuMore blocks by a fixed priority. Primitive fields
 * default to 0 or false when absent, while the Boolean ones stay null.
 */
package com.telnerex.common.entities;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ServerMenu {

    /**
     * blankHeight : 10
     * topMargin : 5
     * bottommargin : 5
     * category : 1
     * componentStyle : default1
     * hasMain : true
     * hasMore : true
     * id : fe48546c-18db-42ce-8fb9-d3c47f5bcffd
     * subTitle : 就医咨询
     * title : 计划的小发条
     * imageModule
     */

    public int blankHeight;
    public int topMargin;
    public int bottomMargin;
    public int category;
    public String componentStyle;
    public boolean hasMain;
    public boolean hasMore;
    public String id;
    public String linkUrl;
    public String moreUrl;
    public String subTitle;
    public String title;
    public int rollSpeed;
    public int imageChamfer;
    public int count;
    public List<FunctionsBean> functions;
    public String alias;
    public String align;
    public String appTitle;
    public String backgroundColor;
    public String fontColor;
    public String fontSize;
    /**
     * Boxed Booleans, unlike hasMain and hasMore, so an absent value (null) stays distinct from
     * false; equals compares them with Objects.equals.
     */
    public Boolean isFontBold;
    public Boolean showAlias;
    public Boolean showMessage;
    public Boolean showSearch;
    /**
     * RichTextDTO does not override equals, so ServerMenu.equals matches this field only when both
     * menus hold the same instance or both hold null.
     */
    public RichTextDTO richTextComponent;
    public int defaultTitleFontSize;
    public int defaultTitleLineHeight;
    public ServerMenuMore slaService;
    public ServerMenuMore sectionContent;
    public MyAttentionInServerMenu myAttention;
    public ImageAdvertisement imageAdvertisement;
    public ImageModuleInfo imageModule;
    public UserInfo userInfo;

    public int searchDataSource;

    /**
     * Wraps the items list read from the key items; ServerMenu.equals does not compare
     * imageModule.
     */
    public static class ImageModuleInfo {
        @SerializedName(value = "items")
        public List<ImageModuleItem> items;
    }

    /**
     * One image-module entry; all five fields, linkType included, are Strings read from
     * identically named keys.
     */
    public static class ImageModuleItem {
        @SerializedName(value = "functionId")
        public String functionId;

        @SerializedName(value = "linkType")
        public String linkType;

        @SerializedName(value = "linkUrl")
        public String linkUrl;

        @SerializedName(value = "imageId")
        public String imageId;

        @SerializedName(value = "imageUrl")
        public String imageUrl;
    }

    /**
     * Visibility switches held as ints plus three entry URLs and a link; its equals and hashCode
     * cover all eleven fields, though ServerMenu.equals does not compare userInfo.
     */
    public static class UserInfo {
        public int showAvatar;
        public int showName;
        public int showAge;
        public int showGender;
        public int showDoctorEntry;
        public int showFamilyEntry;
        public int showSettingEntry;
        public String doctorUrl;
        public String familyUrl;
        public String settingUrl;
        public String linkUrl;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            UserInfo userInfo = (UserInfo) o;
            return showAge == userInfo.showAge &&
                    showAvatar == userInfo.showAvatar &&
                    showDoctorEntry == userInfo.showDoctorEntry &&
                    showFamilyEntry == userInfo.showFamilyEntry &&
                    showGender == userInfo.showGender &&
                    showName == userInfo.showName &&
                    showSettingEntry == userInfo.showSettingEntry &&
                    Objects.equals(doctorUrl, userInfo.doctorUrl) &&
                    Objects.equals(familyUrl, userInfo.familyUrl) &&
                    Objects.equals(linkUrl, userInfo.linkUrl) &&
                    Objects.equals(settingUrl, userInfo.settingUrl);
        }

        @Override
        public int hashCode() {
            return Objects.hash(doctorUrl, familyUrl, linkUrl, settingUrl, showAge, showAvatar, showDoctorEntry, showFamilyEntry, showGender, showName, showSettingEntry);
        }
    }

    /**
     * Compares primitives with == and the rest with Objects.equals, which treats two nulls as
     * equal and otherwise calls the left value's equals. imageModule, userInfo, searchDataSource,
     * defaultTitleFontSize and defaultTitleLineHeight are left out, so menus that differ only
     * there are equal. The getClass check means an instance of a subclass never equals a plain
     * ServerMenu.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ServerMenu that = (ServerMenu) o;
        return blankHeight == that.blankHeight &&
                topMargin == that.topMargin &&
                bottomMargin == that.bottomMargin &&
                category == that.category &&
                hasMain == that.hasMain &&
                hasMore == that.hasMore &&
                rollSpeed == that.rollSpeed &&
                imageChamfer == that.imageChamfer &&
                count == that.count &&
                Objects.equals(componentStyle, that.componentStyle) &&
                Objects.equals(linkUrl, that.linkUrl) &&
                Objects.equals(moreUrl, that.moreUrl) &&
                Objects.equals(subTitle, that.subTitle) &&
                Objects.equals(title, that.title) &&
                Objects.equals(functions, that.functions) &&
                Objects.equals(alias, that.alias) &&
                Objects.equals(align, that.align) &&
                Objects.equals(appTitle, that.appTitle) &&
                Objects.equals(backgroundColor, that.backgroundColor) &&
                Objects.equals(fontColor, that.fontColor) &&
                Objects.equals(fontSize, that.fontSize) &&
                Objects.equals(isFontBold, that.isFontBold) &&
                Objects.equals(showAlias, that.showAlias) &&
                Objects.equals(showMessage, that.showMessage) &&
                Objects.equals(showSearch, that.showSearch) &&
                Objects.equals(richTextComponent, that.richTextComponent) &&
                Objects.equals(id, that.id) &&
                Objects.equals(sectionContent, that.sectionContent) &&
                Objects.equals(slaService, that.slaService) &&
                Objects.equals(myAttention, that.myAttention) &&
                Objects.equals(imageAdvertisement, that.imageAdvertisement);
    }

    /**
     * Hashes the same 31 fields that equals compares; Objects.hash boxes the primitives, and a
     * null field contributes 0.
     */
    @Override
    public int hashCode() {
        return Objects.hash(blankHeight, topMargin, bottomMargin, category, componentStyle, hasMain, hasMore, linkUrl, moreUrl, subTitle, title, rollSpeed, imageChamfer, count, functions, alias, align, appTitle, backgroundColor, fontColor, fontSize, isFontBold, showAlias, showMessage, showSearch, richTextComponent, id, sectionContent, slaService, myAttention, imageAdvertisement);
    }

    /**
     * Four int layout values, all compared in equals and all hashed in hashCode.
     */
    public static class ImageAdvertisement {
        public int imageChamfer;
        public int imageHeight;
        public int leftMargin;
        public int rightMargin;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ImageAdvertisement that = (ImageAdvertisement) o;
            return imageChamfer == that.imageChamfer &&
                    imageHeight == that.imageHeight &&
                    leftMargin == that.leftMargin &&
                    rightMargin == that.rightMargin;
        }

        @Override
        public int hashCode() {
            return Objects.hash(imageChamfer, imageHeight, leftMargin, rightMargin);
        }
    }

    /**
     * Adds display-type lists to a ServerMenuMore. Its equals compares only count, hasMore,
     * moreButtonName, displayTypes and displayTypeMap, leaving out the inherited channelUid,
     * dataSource, institutionId, moreUrl and showInstitution. Because of the getClass check, it
     * never equals a plain ServerMenuMore.
     */
    public static class MyAttentionInServerMenu extends ServerMenuMore {
        public List<String> displayTypes;
        public List<HashMap<String, String>> displayTypeMap;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            MyAttentionInServerMenu that = (MyAttentionInServerMenu) o;
            return Objects.equals(count, that.count) &&
                    Objects.equals(hasMore, that.hasMore) &&
                    Objects.equals(moreButtonName, that.moreButtonName) &&
                    Objects.equals(displayTypes, that.displayTypes) &&
                    Objects.equals(displayTypeMap, that.displayTypeMap);
        }

        @Override
        public int hashCode() {
            return Objects.hash(count, hasMore, moreButtonName, displayTypes, displayTypeMap, moreButtonName, moreUrl);
        }
    }

    /**
     * Returns the first non-null block in the order sectionContent, slaService, myAttention, or
     * null when all three are null. For example, with sectionContent null and both others set,
     * slaService is returned and myAttention is ignored, so callers must handle a null result.
     */
    public ServerMenuMore getMoreButton() {
        if (sectionContent != null) {
            return sectionContent;
        } else if (slaService != null) {
            return slaService;
        } else if (myAttention != null) {
            return myAttention;
        } else {
            return null;
        }
    }
}
