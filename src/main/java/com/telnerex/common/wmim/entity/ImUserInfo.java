/*
 * Gson-mapped user profile for the chat layer. It holds name, nickname and type strings plus
 * nested tag, avatar, doctor and order objects. Each field is bound to the JSON key given in its
 * SerializedName annotation, so renaming a Java field does not change the wire format. toString
 * serialises the whole object back to JSON.
 */
package com.telnerex.common.wmim.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ImUserInfo {

    @SerializedName("name")
    public String                    name;
    @SerializedName("nickName")
    public String                    nickName;
    @SerializedName("type")
    public String                    type;
    @SerializedName("tag")
    public TagBean                   tag;
    @SerializedName("avatar")
    public AvatarBean                avatar;
    @SerializedName("doctor")
    public DoctorBean                doctor;
    @SerializedName("order")
    public OrderBean                 order;

    @Override
    public String toString() {
        // A new Gson is built on each call, and its default settings leave out null fields, so
        // unset members do not appear in the output.
        return new Gson().toJson(this);
    }

    public static class TagBean {

        @SerializedName("coverageUrl")
        public String  coverageUrl;
        /**
         * Boxed Boolean, so a missing JSON key stays null and can be told apart from an explicit
         * false.
         */
        @SerializedName("coverageHidden")
        public Boolean coverageHidden;
        @SerializedName("tagColor")
        public String  tagColor;
        @SerializedName("tagName")
        public String  tagName;
        @SerializedName("tagId")
        public String  tagId;
    }

    public static class AvatarBean {

        @SerializedName("action")
        public String action;
        @SerializedName("url")
        public String url;
    }

    public static class DoctorBean {

        @SerializedName("hospitalId")
        public String hospitalId;
        @SerializedName("departId")
        public String departId;
        @SerializedName("doctorId")
        public String doctorId;
        @SerializedName("employeeId")
        public String employeeId;
        @SerializedName("titleName")
        public String titleName;
    }

    public static class OrderBean {

        @SerializedName("illness")
        public String illness;
    }

}
