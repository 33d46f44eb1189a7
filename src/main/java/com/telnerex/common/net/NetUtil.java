/*
 * Helpers for HTTP bodies: one tests whether a media type's subtype is json, the other picks the
 * charset, with UTF-8 as the fallback.
 */
package com.telnerex.common.net;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;

/**
 * 网络请求体类型判断
 */
public class NetUtil {

    public static boolean isJsonMediaType(MediaType mediaType) {
        // Checks the subtype only and ignores case: "application/json" and "text/JSON" pass,
        // "application/problem+json" does not.
        return mediaType != null && "json".equalsIgnoreCase(mediaType.subtype());
    }

    public static Charset getCharset(MediaType mediaType) {
        // charset(UTF_8) already returns UTF-8 when the type names no charset; the null check
        // covers a missing media type.
        Charset charset = mediaType == null ? null : mediaType.charset(StandardCharsets.UTF_8);
        return charset == null ? StandardCharsets.UTF_8 : charset;
    }
}
