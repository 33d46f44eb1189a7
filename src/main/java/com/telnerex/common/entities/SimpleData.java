/*
 * data reads either verifyCode or homePageVO and is always written back as verifyCode.
 */
package com.telnerex.common.entities;

import com.google.gson.annotations.SerializedName;

public class SimpleData {

    @SerializedName(alternate = {"homePageVO"}, value = "verifyCode")
    public String data;
}
