/*
 * Computes the MD5 of a string's UTF-8 bytes as lowercase hex, and appends that digest to a
 * parameter string as a sign field.
 */
package com.telnerex.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要与签名：MD5 十六进制串
 */
public class FileNameUtils {

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros and reads the byte as unsigned, so each byte gives two
                // characters and the result is always 32 characters long.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 参数串后附上其签名
     */
    public static String signParams(String params) {
        // "a=1" becomes "a=1", then the separator, then "sign=" followed by md5("a=1"). The
        // signature covers params only.
        return params + StringUtil.PARAM_SEPARATOR + "sign=" + md5(params);
    }
}
