/*
 * Request body for login and password changes. It has setters but no getters, so its values are
 * read only when the object is serialized. Fields never set stay null.
 */
package com.telnerex.common.entities;

/**
 * 登录/改密请求体
 */
public class UserServer {
    private String phone;
    private String password;
    private String oldPassword;
    private String verifyCode;
    private String cid;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
