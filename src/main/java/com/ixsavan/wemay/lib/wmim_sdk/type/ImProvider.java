/*
 * Integer codes for the two IM channels, matched by IMTrace against the current channel type.
 */
package com.ixsavan.wemay.lib.wmim_sdk.type;

public interface ImProvider {

    int RONGYUN_PROVIDER = 1;
    int TENGXUN_PROVIDER = 2;

    @interface ProviderAnnotation {
    }
}
