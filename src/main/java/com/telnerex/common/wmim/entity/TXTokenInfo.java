/*
 * Gson-mapped pair of accountId and userSig; @Keep stops code shrinking from removing or renaming
 * the class.
 */
package com.telnerex.common.wmim.entity;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

@Keep
public class TXTokenInfo {

    @SerializedName("accountId")
    public String accountId;
    @SerializedName("userSig")
    public String userSig;

    @NonNull
    @Override
    public String toString() {
        // Both fields are printed verbatim, and null ones show as the text null.
        return "TXTokenInfo{" +
                "accountId='" + accountId + '\'' +
                ", userSig='" + userSig + '\'' +
                '}';
    }
}
