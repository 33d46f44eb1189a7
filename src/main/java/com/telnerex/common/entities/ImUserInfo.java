/*
 * Gson-mapped profile of a chat participant, with nested avatar, order and doctor objects that
 * stay null when their JSON keys are absent. Each SerializedName repeats its field name, so
 * renaming a Java field does not change its JSON key.
 */
package com.telnerex.common.entities;

import com.google.gson.annotations.SerializedName;

public class ImUserInfo {

    @SerializedName("type")
    public String type;
    @SerializedName("avatar")
    public AvatarBean avatar;
    @SerializedName("order")
    public OrderBean order;
    @SerializedName("doctor")
    public DoctorBean doctor;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("name")
    public String name;

    public static class AvatarBean {
        @SerializedName("action")
        public String action;
        @SerializedName("url")
        public String url;
    }

    public static class OrderBean {
        @SerializedName("illness")
        public String illness;
    }

    public static class DoctorBean {
        @SerializedName("employeeId")
        public String employeeId;
        @SerializedName("departId")
        public String departId;
        @SerializedName("hospitalId")
        public String hospitalId;
    }
}
