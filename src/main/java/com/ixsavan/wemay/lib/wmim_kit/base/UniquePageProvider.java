/*
 * Supplies a page's identifying string through uniquePageID().
 */
package com.ixsavan.wemay.lib.wmim_kit.base;

public interface UniquePageProvider {
    String uniquePageID();
}
