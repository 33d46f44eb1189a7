/*
 * HMAC-SHA1 helpers: hmac signs data with raw key bytes, and the two generators produce key bytes
 * either at random or derived from a seed.
 */
package com.lorritor.support.rxintegration.util;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class HmacUtils {
    public static final String ALGORITHM = "HmacSHA1";

    public static byte[] hmac(byte[] data, byte[] key)
            throws Exception {

        // SecretKeySpec throws IllegalArgumentException when given an empty key.
        SecretKey secretKey = new SecretKeySpec(key, ALGORITHM);

        Mac mac = Mac.getInstance(secretKey.getAlgorithm());

        mac.init(secretKey);

        return mac.doFinal(data);
    }

    public  static byte[] generateKey2() throws Exception {

        KeyGenerator kg = KeyGenerator.getInstance(ALGORITHM);
        // Each call yields a fresh random key from the provider.
        SecretKey key = kg.generateKey();
        return key.getEncoded();
    }


    public  static byte[] generateSeededKey(byte[] seed) throws Exception {
        // The same seed always gives the same 64-byte SHA-512 digest, and the whole digest is used
        // as the key.
        byte[] material = MessageDigest.getInstance("SHA-512").digest(seed);
        SecretKey key = new SecretKeySpec(material, ALGORITHM);
        return key.getEncoded();
    }

}
