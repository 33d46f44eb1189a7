/*
 * Gson model for a private chat state response: an envelope of code, message and data. data groups
 * the customer, the doctor, the order, a list of buttons and a list of end tips. Each field's
 * SerializedName key matches its JSON key, and fields missing from the JSON keep their Java
 * defaults: null for objects and lists, 0 for ints.
 */
package com.telnerex.palmarmedicine.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level envelope; the result body sits in data.
 */
public class PrivateChatStateInfo {
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public DataBean data;

    /**
     * Static nested classes, so Gson can create them without an enclosing instance.
     */
    public static class DataBean {

        @SerializedName("customer")
        public CustomerBean customer;
        @SerializedName("doctor")
        public DoctorBean doctor;
        @SerializedName("order")
        public OrderBean order;
        @SerializedName("buttons")
        public List<ButtonsBean> buttons;
        /**
         * Parsed as a plain list of strings, in JSON order.
         */
        @SerializedName("endTips")
        public List<String> endTips;

        public static class CustomerBean {

            @SerializedName("avatar")
            public String avatar;
            @SerializedName("gender")
            public String gender;
            /**
             * Private, unlike the other fields; Gson still fills it by reflection.
             */
            @SerializedName("token")
            private String token;

        }

        public static class DoctorBean {

            @SerializedName("employeeId")
            public String employeeId;
            @SerializedName("name")
            public String name;
            @SerializedName("avatar")
            public String avatar;
            @SerializedName("mode")
            public String mode;
            @SerializedName("doctorUserId")
            public String doctorUserId;
            @SerializedName("gender")
            public String gender;
            @SerializedName("hospitalId")
            public String hospitalId;
            @SerializedName("departId")
            public String departId;
            @SerializedName("doctorId")
            public String doctorId;
            /**
             * Parsed as an int; when the key is missing it stays 0.
             */
            @SerializedName("isReward")
            public int isReward;
        }

        public static class OrderBean {

            @SerializedName("orderId")
            public String orderId;
            @SerializedName("orderStatus")
            public String orderStatus;
            @SerializedName("orderStatusToolTip")
            public String orderStatusToolTip;
            @SerializedName("orderStatusDesc")
            public String orderStatusDesc;
            @SerializedName("statusCode")
            public String statusCode;
            @SerializedName("tipStyle")
            public String tipStyle;
            @SerializedName("deadline")
            public String deadline;
            @SerializedName("bloodReportNo")
            public String bloodReportNo;
            @SerializedName("wenzhenOrderId")
            public String wenzhenOrderId;
            /**
             * Parsed as a list of Integer objects, so an entry is null where the JSON holds null.
             */
            @SerializedName("fontColorIndexList")
            public List<Integer> fontColorIndexList;

        }

        /**
         * One entry of the buttons list; all four values are kept as strings.
         */
        public static class ButtonsBean {

            @SerializedName("content")
            public String content;
            @SerializedName("mode")
            public String mode;
            @SerializedName("type")
            public String type;
            @SerializedName("parameter")
            public String parameter;
        }
    }
}
