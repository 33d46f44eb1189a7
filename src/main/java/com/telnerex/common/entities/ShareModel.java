/*
 * Holds share content mapped to and from JSON by Gson, with chainable setters that each assign one
 * field and return this. toString serializes the whole object with a fresh default Gson.
 */
package com.telnerex.common.entities;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareModel implements Serializable {

    @SerializedName(value = "title")
    public String title;

    @Expose(serialize = false, deserialize = false)
    public String titleWrap;

    /**
     * Reads either description or desc and always writes description; url below works the same way
     * with link.
     */
    @SerializedName(alternate = {"desc"}, value = "description")
    public String description;


    /**
     * 图片url
     */
    @SerializedName(value = "imgUrl")
    public String imgUrl;

    @SerializedName(alternate = {"link"}, value = "url")
    public String url;

    /**
     * QC行为任务额外参数，json格式字符串
     */
    public String extra;

    /**
     * 医生二维码分享(分享Url需要拼接二维码路径做处理)
     */
    @SerializedName(value = "doctorUrl")
    public String doctorUrl;

    /**
     * 生成图片分享url
     */
    @SerializedName(value = "makeImgUrl")
    public String makeImgUrl;

    /**
     * 是否保存图片到本地
     */
    @SerializedName(value = "isSaveImage")
    public String isSaveImage;

    /**
     * 医生二维码本地路径
     */
    public String doctorQRLocalPath;

    /**
     * Fills the four core fields; all the others stay null.
     */
    public ShareModel(String title, String description,
                      String imgUrl, String url) {
        this.title = title;
        this.description = description;
        this.imgUrl = imgUrl;
        this.url = url;
    }

    public ShareModel() {

    }

    /**
     * Only extra, title, description, imgUrl, url and doctorQRLocalPath have setters; the other
     * fields are assigned directly.
     */
    public ShareModel setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public ShareModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareModel setDescription(String description) {
        this.description = description;
        return this;
    }

    public ShareModel setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public ShareModel setUrl(String url) {
        this.url = url;
        return this;
    }

    public ShareModel setDoctorQRLocalPath(String doctorQRLocalPath) {
        this.doctorQRLocalPath = doctorQRLocalPath;
        return this;
    }

    @Override
    public String toString() {
        // Builds a new Gson on each call; by default Gson leaves null fields out of the JSON, so a
        // model with no fields set prints {}.
        return new Gson().toJson(this);
    }


}
