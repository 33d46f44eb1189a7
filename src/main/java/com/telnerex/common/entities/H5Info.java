/*
 * Room entity that stores one set of string values under many short upper-case field names. Gson
 * fills it from JSON, and it is kept locally under a generated id. Each field name is both the
 * JSON key and the Room column name unless an annotation says otherwise.
 */
package com.telnerex.common.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class H5Info {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String YYLB;
    public String DL;
    public String GHXX;
    public String GHXQ;
    public String YHXY;
    public String DDYM;
    public String GDBDMY;
    public String XZJZR;
    public String YYSY;
    public String DDXQ;
    public String WZ;
    public String GRXX;
    /**
     * The field name contains a non-ASCII letter, so the JSON key and the Room column must use
     * exactly the same character.
     */
    public String JKDÀ;
    public String CZXX;
    public String TSKS;
    public String WDJR;
    public String CKDÀ;
    public String WDDD;
    public String WDGH;
    public String WLZJ;
    /**
     * The JSON key contains a hyphen, which a Java identifier cannot hold. The field drops the
     * hyphen and SerializedName keeps the wire key, while Room still names the column after the
     * field.
     */
    @SerializedName("CBGD-XZHZ")
    public String CBGDXZHZ;
    public String FX;
    public String CSTZYS;
    public String XZYS;
    @SerializedName("CBGD-BGLB")
    public String CBGDBGLB;
    public String XZHZ;
    public String YYGH;
    public String BGXQ;
    public String BGLB;
    public String ZFXX;
    public String CBG;
    public String BDMY;
    public String GGLB;
    public String TCZH;
    public String MZSM;
    public String WDGZ;
    public String DOCTOR_ADD_MORE;
    public String NURSE_CARE_NURSE_HOME_DETAIL;
    public String NURSE_CARE_MINE_ORDER;
    public String USER_LOGOUT;

    public String YSXQ;
    public String YSLB;
    public String TJJR;
    public String SS;
    public String MZJF;
    public String JYBGD;
    public String ZXJF;
    public String ZFJG;
    public String XZGX;
    public String XZYYHYS;
    public String XZKS;
}
