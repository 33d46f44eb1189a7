/*
 * Aliases of the ImProvider channel constants, so values from either interface compare equal, plus
 * an empty marker annotation.
 */
package com.ixsavan.wemay.lib.wmim_sdk.type;

/**
 * 渠道类型, 取值同 {@link ImProvider}
 */
public interface ProviderType {
    int RONGYUN = ImProvider.RONGYUN_PROVIDER;
    int TENGXUN = ImProvider.TENGXUN_PROVIDER;

    @interface ProviderAnnotation {
    }
}
