/* Stand-in for the GrowingIO analytics SDK, not served: a plain stand-in that records its start and sends nothing. */
package com.growingio.android.sdk.collection;

import android.content.Context;

public class GrowingIO {

    private static GrowingIO instance;
    private final Configuration configuration;

    private GrowingIO(Configuration configuration) {
        this.configuration = configuration;
    }

    public static GrowingIO startWithConfiguration(Context context, Configuration configuration) {
        instance = new GrowingIO(configuration);
        return instance;
    }
}
