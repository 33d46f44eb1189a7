/*
 * Gson-mapped summary of a chat group: avatar, name and a count kept as text rather than a number.
 */
package com.telnerex.common.entities;

import com.google.gson.annotations.SerializedName;

public class ImGroupInfo {

    @SerializedName("avatar")
    public String avatar;
    @SerializedName("count")
    public String count;
    @SerializedName("name")
    public String name;

}
