/*
 * Holds temporary object-storage credentials with the target bucket and endpoint, and checks
 * whether the security token's expiry is still in the future.
 */
package com.telnerex.common.web.jsbridge.imgupload;

import android.text.TextUtils;

import com.renvitec.tools.log.XLog;
import com.telnerex.common.utils.DateUtils;

import java.io.Serializable;
import java.util.TimeZone;

public class OssEntity implements Serializable {

    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public String expiration;
    public String bucketName;
    public String ossEndPoint;


    public boolean isTokenValid(){
        if(TextUtils.isEmpty(securityToken) || TextUtils.isEmpty(expiration)) return false;

        // Lowercasing, turning every 't' into a space and deleting every 'z' reshapes ISO-8601
        // text of the form yyyy-MM-ddTHH:mm:ssZ into the yyyy-MM-dd HH:mm:ss pattern. That pattern
        // is then read as GMT and converted with a GMT+8 zone.
        String expir = expiration.toLowerCase().replace("t"," ").replace("z","");
        XLog.i("OssEntity", "expir==" + expir);
        Long date = DateUtils.convertToMillis(
                expir, "yyyy-MM-dd HH:mm:ss",
                TimeZone.getTimeZone("GMT"),
                TimeZone.getTimeZone("GMT+8"));
        // An unparsable expiry comes back as null and counts as invalid, the same as an expiry at
        // or before the current time.
        return date != null && System.currentTimeMillis() < date.longValue();
    }

}
