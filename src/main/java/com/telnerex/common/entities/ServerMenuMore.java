/*
 * Describes a "more" entry for a menu block, read from JSON with boxed numbers so absent keys stay
 * null. channelUid and institutionId are typed Object, so Gson fills them with whatever shape
 * arrives, such as a Double for a number or a list for an array like the sample's institutionId.
 */
package com.telnerex.common.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class ServerMenuMore implements Serializable {
    /**
     * channelUid : 12341
     * count : 0
     * dataSource : 1
     * hasMore : 1
     * institutionId : [1234]
     * moreButtonName : 科室
     */

    @SerializedName(value = "channelUid")
    public Object channelUid;

    @SerializedName(value = "count")
    public Integer count;

    @SerializedName(value = "dataSource")
    public Integer dataSource;

    @SerializedName(value = "hasMore")
    public Integer hasMore;

    @SerializedName(value = "institutionId")
    public Object institutionId;

    @SerializedName(value = "moreButtonName")
    public String moreButtonName;

    @SerializedName(value = "moreUrl")
    public String moreUrl;

    /**
     * The only primitive field, and the only one left out of equals and hashCode.
     */
    @SerializedName(value = "showInstitution")
    public int showInstitution;

    /**
     * Compares the other seven fields with Objects.equals; for the Object-typed fields this relies
     * on the runtime values' equals, so two parsed lists with equal elements match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ServerMenuMore that = (ServerMenuMore) o;
        return Objects.equals(channelUid, that.channelUid) &&
                Objects.equals(count, that.count) &&
                Objects.equals(dataSource, that.dataSource) &&
                Objects.equals(hasMore, that.hasMore) &&
                Objects.equals(institutionId, that.institutionId) &&
                Objects.equals(moreButtonName, that.moreButtonName) &&
                Objects.equals(moreUrl, that.moreUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelUid, count, dataSource, hasMore, institutionId, moreButtonName, moreUrl);
    }
}
