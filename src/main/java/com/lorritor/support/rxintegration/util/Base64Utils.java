/*
 * Base64 helpers built on android.util.Base64 with NO_WRAP, so output has no line breaks; the
 * String-taking methods first convert val to bytes with the platform default charset.
 */
package com.lorritor.support.rxintegration.util;

import android.util.Base64;

public class Base64Utils {


    public static byte[] encodeStringToBytes(String val) {
        return Base64.encode(val.getBytes(), Base64.NO_WRAP);
    }

    public static byte[] encodeBytes(byte[] val) {
        return Base64.encode(val, Base64.NO_WRAP);
    }

    public static String encodeStringToBase64(String val) {
        return Base64.encodeToString(val.getBytes(), Base64.NO_WRAP);
    }

    public static String encodeBytesToBase64(byte[] val) {
        return Base64.encodeToString(val, Base64.NO_WRAP);
    }

}
