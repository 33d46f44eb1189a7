/*
 * Carries a member id and homepage URL read from identically named JSON keys; each stays null when
 * absent.
 */
package com.telnerex.common.entities;

import com.google.gson.annotations.SerializedName;

public class RegisterModule {

    /**
     * 第三方会员ID
     */
    @SerializedName(value = "memberId")
    public String memberId;

    /**
     * 圈子主页地址
     */
    @SerializedName(value = "memberHomepageUrl")
    public String memberHomepageUrl;
}
