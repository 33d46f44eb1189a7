/* Stand-in for the GrowingIO analytics SDK's configuration, not served; analytics is not rebuilt. */
package com.growingio.android.sdk.collection;

public class Configuration {

    String channel;
    boolean trackAllFragments;

    public Configuration trackAllFragments() {
        trackAllFragments = true;
        return this;
    }

    public Configuration setChannel(String channel) {
        this.channel = channel;
        return this;
    }
}
