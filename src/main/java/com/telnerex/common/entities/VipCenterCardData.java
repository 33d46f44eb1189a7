/*
 * Read-only member card data plus one local display flag that records whether the list of
 * applicable organizations is expanded. The nested Extend holds the member group's id and name,
 * the contract link and the names of the organizations the card applies to. Colors and score
 * arrive as strings.
 */
package com.telnerex.common.entities;

import java.util.List;

/** 会员中心卡片：用户在某健康联盟（会员组）的会员信息；memberId 为空表示尚未加入。 */
public class VipCenterCardData {
    private String memberId;
    private String memberHomepageUrl;
    private String currentLevelPackageName;
    private String levelThemeColor;
    private String textColor;
    /**
     * A string; parse it before doing any arithmetic.
     */
    private String userScore;
    private Extend extend;
    /** 列表中“适用机构”是否展开（仅本地） */
    private transient boolean exported;

    public String getMemberId() { return memberId; }
    public String getMemberHomepageUrl() { return memberHomepageUrl; }
    public String getCurrentLevelPackageName() { return currentLevelPackageName; }
    public String getLevelThemeColor() { return levelThemeColor; }
    public String getTextColor() { return textColor; }
    public String getUserScore() { return userScore; }
    public Extend getExtend() { return extend; }
    /**
     * The field is transient, so Java serialization and Gson skip it by default. Freshly parsed
     * data therefore always starts collapsed.
     */
    public boolean isExported() { return exported; }
    public void setExported(boolean exported) { this.exported = exported; }

    /**
     * Read-only; no default list is set, so getServiceOrgNames stays null unless filled.
     */
    public static class Extend {
        private String memberGroupId;
        private String memberGroupName;
        private String contractUrl;
        private List<String> serviceOrgNames;

        public String getMemberGroupId() { return memberGroupId; }
        public String getMemberGroupName() { return memberGroupName; }
        public String getContractUrl() { return contractUrl; }
        public List<String> getServiceOrgNames() { return serviceOrgNames; }
    }
}
