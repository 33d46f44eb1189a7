/*
 * Defines one conversion from any value to text for a URI part.
 */
package com.ixsavan.wemay.lib.wmim_kit.uri;

import androidx.annotation.NonNull;

interface Escaper {
    /**
     * 转义
     * */
    String escape(@NonNull Object unescaped);
}
