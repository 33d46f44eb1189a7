/*
 * Holds the instant-messaging token from a Gson reply; toString prints the token in full between
 * quotes.
 */
package com.telnerex.common.entities;

import com.google.gson.annotations.SerializedName;

public class IMTokenInfo {

    @SerializedName("rongCloudToken")
    public String rongCloudToken;

    @Override
    public String toString() {
        return "IMTokenInfo{" +
               "rongCloudToken='" + rongCloudToken + '\'' +
               '}';
    }
}
