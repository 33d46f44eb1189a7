/*
 * Carries a target type code and a target id under upper-case JSON keys that match the field
 * names.
 */
package com.telnerex.common.entities;

import com.google.gson.annotations.SerializedName;

public class ImNotificationParam {
    @SerializedName("TARGET_TYPE")
    public int TARGET_TYPE;
    @SerializedName("TARGET_ID")
    public String TARGET_ID;

}
