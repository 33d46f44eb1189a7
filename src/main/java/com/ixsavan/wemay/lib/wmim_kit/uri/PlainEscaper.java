/*
 * Returns each value's toString unchanged; the builder's raw setters use it.
 */
package com.ixsavan.wemay.lib.wmim_kit.uri;

import androidx.annotation.NonNull;

class PlainEscaper implements Escaper {
    /**
     * 转义
     * */
    @Override
    public String escape(@NonNull Object unescaped) {
        return unescaped.toString();
    }
}
