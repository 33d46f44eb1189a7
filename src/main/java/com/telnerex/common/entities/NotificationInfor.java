/*
 * Holds one push message's fields with Gson name mappings: most keys are read in either upper or
 * lower case, but output always uses the upper-case name. MSGGUID, BUSINESS_JSON, JTYPE,
 * JCONDITION and JURL have no alternate, so only that exact key fills them. If a payload carries
 * both spellings of one key, Gson keeps whichever it reads last. toString is the only method and
 * only prints fields.
 */
package com.telnerex.common.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 推送消息
 */
public class NotificationInfor implements Serializable {

    /**
     * 消息GUID
     */
    @SuppressWarnings("all")
    @SerializedName(value = "MSGGUID")
    public String MSGGUID;

    /**
     * 消息标题
     */
    @SuppressWarnings("all")
    @SerializedName(value = "TITLE", alternate = {"title"})
    public String TITLE;

    /**
     * 消息内容
     */
    @SuppressWarnings("all")
    @SerializedName(value = "TEXT", alternate = {"text"})
    public String TEXT;

    /**
     * 消息类型
     */
    @SuppressWarnings("all")
    @SerializedName(value = "NOTIFYTYPE", alternate = {"notifytype"})
    public String NOTIFYTYPE;

    /**
     * 跳转参数，视消息类型而定
     */
    @SuppressWarnings("all")
    @SerializedName(value = "PARAM1", alternate = {"param1"})
    public String PARAM1;

    /**
     * 跳转参数，视消息类型而定
     */
    @SuppressWarnings("all")
    @SerializedName(value = "PARAM2", alternate = {"param2"})
    public String PARAM2;

    /**
     * 跳转参数，视消息类型而定
     */
    @SuppressWarnings("all")
    @SerializedName(value = "PARAM3", alternate = {"param3"})
    public String PARAM3;

    /**
     * 跳转参数，视消息类型而定
     */
    @SuppressWarnings("all")
    @SerializedName(value = "PARAM4", alternate = {"param4"})
    public String PARAM4;

    /**
     * 跳转参数，视消息类型而定
     */
    @SuppressWarnings("all")
    @SerializedName(value = "PARAM5", alternate = {"param5"})
    public String PARAM5;

    /**
     * 跳转参数，视消息类型而定
     */
    @SuppressWarnings("all")
    @SerializedName(value = "PARAM6", alternate = {"param6"})
    public String PARAM6;

    /**
     * 业务 json
     */
    @SuppressWarnings("all")
    @SerializedName(value = "BUSINESS_JSON")
    public String businessJson;

    /**
     * v2是否新模板
     */
    @SuppressWarnings("all")
    @SerializedName(value = "ISNEWTEMPLATE", alternate = {"isNewTemplate"})
    public String v2IsNewTemp;

    /**
     * v2跳转方式
     * 0:原生跳转
     * 1:URL跳转
     */
    @SuppressWarnings("all")
    @SerializedName(value = "JTYPE")
    public String v2SkipType;

    /**
     * v2跳转条件
     * 不需要特殊跳转条件可以不存在
     */
    @SuppressWarnings("all")
    @SerializedName(value = "JCONDITION")
    public String v2SkipCondition;

    /**
     * v2跳转url/跳转原生标识
     */
    @SuppressWarnings("all")
    @SerializedName(value = "JURL")
    public String v2SkipUrl;


    /**
     * Prints the main fields on one line; MSGGUID and v2SkipCondition are not included, so two
     * messages that differ only in those print the same text.
     */
    @Override
    public String toString() {
        // String concatenation turns a null field into the text null, so an unset TITLE prints as
        // TITLE='null'.
        return "NotificationInfor{" +
                "TITLE='" + TITLE + '\'' +
                ", TEXT='" + TEXT + '\'' +
                ", NOTIFYTYPE='" + NOTIFYTYPE + '\'' +
                ", PARAM1='" + PARAM1 + '\'' +
                ", PARAM2='" + PARAM2 + '\'' +
                ", PARAM3='" + PARAM3 + '\'' +
                ", PARAM4='" + PARAM4 + '\'' +
                ", PARAM5='" + PARAM5 + '\'' +
                ", PARAM6='" + PARAM6 + '\'' +
                ", v2IsNewTemp='" + v2IsNewTemp + '\'' +
                ", v2SkipType='" + v2SkipType + '\'' +
                ", v2SkipUrl='" + v2SkipUrl + '\'' +
                ", businessJson='" + businessJson + '\'' +
                '}';
    }
}
