/*
 * URL-encodes each value's toString in the charset fixed at construction, using form encoding, so
 * a space becomes '+' rather than %20.
 */
package com.ixsavan.wemay.lib.wmim_kit.uri;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;

class UrlEscaper implements Escaper {
    private final String charsetName;
    /**
     * 初始化
     * */
    UrlEscaper(Charset charset) {
        this.charsetName = charset.name();
    }
    /**
     * 转义
     * */
    @Override
    public String escape(@NonNull Object unescaped) {
        try {
            // The checked exception is rethrown unchecked, since the name comes from a Charset
            // object already resolved at construction.
            return URLEncoder.encode(unescaped.toString(), charsetName);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
