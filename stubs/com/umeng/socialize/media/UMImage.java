/*
 * Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core, not served): an image of a shared page (its thumbnail).
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }
}
