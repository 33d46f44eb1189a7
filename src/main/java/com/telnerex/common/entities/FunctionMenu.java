/*
 * Holds one menu or list entry read by Gson, where several differently named JSON keys land on the
 * same field, so one class can read more than one reply shape.
 */
package com.telnerex.common.entities;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FunctionMenu {
    /**
     * Gson fills this from whichever of funcName, title, sectionName or name is present; if
     * several are present in one object, the last one read wins.
     */
    @SerializedName(value = "funcName", alternate = {"title", "sectionName","name"})
    public String funcName;
    /**
     * The Java name differs from the JSON key subFuncName, which also accepts jobTitleName,
     * address or shortDescription.
     */
    @SerializedName(value = "subFuncName", alternate = {"jobTitleName", "address","shortDescription"})
    public String subTile;
    public String id;
    @SerializedName(value = "url", alternate = "jumpUrl")
    public String url;
    public String authorName;
    public String avatar;
    public String iconUrl;
    public String backgroundUrl;
    public String imageUrl;
    @SerializedName("func")
    public String func;
    /**
     * Gson keeps the empty list when imageUrls is absent, but an explicit JSON null replaces it
     * with null.
     */
    @SerializedName("imageUrls")
    public List<String> images = new ArrayList<>();
    @SerializedName("readCount")
    public String read;
    public String icon;
}
