/*
 * Provides an init() hook that does nothing when called.
 */
package com.ixsavan.wemay.lib.wmim_kit.message2;

public class NoOpHelper {

    public static void init() {
    }
}
