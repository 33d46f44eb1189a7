/*
 * Room entity for the logged-in user: tokens, password flag, group name, phone, the
 * request-signing key and an embedded profile. Room reaches the private fields through their
 * getters and setters. Because UserInfoBean is @Embedded, its fields are stored as columns of the
 * User row, not in a separate table.
 */
package com.telnerex.common.entities;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 登录用户
 */
@Entity
public class User {
    /** the one saved user's key, in memory too: a new login's insert (REPLACE) replaces it, update and delete find it */
    @PrimaryKey(autoGenerate = true)
    public int id = 1;
    private String refreshToken = "";
    private String accessToken = "";
    private boolean hasPassword;
    private String groupName;
    private String phone;
    /**
     * 请求签名密钥，未登录时为应用密钥
     */
    private String md5Encode = "YOUR_APP_KEY";
    /**
     * Renaming a field of UserInfoBean renames a column and so changes the table schema.
     */
    @Embedded
    private UserInfoBean userInfo;

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public boolean isHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMd5Encode() {
        return md5Encode;
    }

    public void setMd5Encode(String md5Encode) {
        this.md5Encode = md5Encode;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Its fields are embedded without a prefix, so none may share a name with a User column.
     */
    public static class UserInfoBean {
        public String name;
        public String avatar;
        public String userId;
        public boolean receiveSwitch;
        public boolean sendBusinessSwitch;
        public boolean sendInformationSwitch;
    }
}
