/*
 * Keeps a URI as text so that each newBuilder call parses it again into a fresh, independent
 * UriBuilder.
 */
package com.ixsavan.wemay.lib.wmim_kit.uri;

import java.net.URI;

public class UriTemplate {
    private final String uriString;
    /**
     * 初始化
     * */
    public UriTemplate(String uriString) {
        this.uriString = uriString;
    }

    public UriTemplate(URI uri) {
        uriString = uri.toString();
    }
    /**
     * 新建创建者
     * */
    public UriBuilder newBuilder() {
        return new UriBuilder(uriString);
    }
}
