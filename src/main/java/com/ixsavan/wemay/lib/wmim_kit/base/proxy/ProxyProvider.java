/*
 * Supplies an InputView on demand; ProxyRegistry treats a null result as not yet available.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.proxy;

public interface ProxyProvider {
    InputView proxy();
}
