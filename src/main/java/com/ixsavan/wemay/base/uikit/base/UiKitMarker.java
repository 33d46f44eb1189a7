package com.ixsavan.wemay.base.uikit.base;

/**
 * UI库标记接口
 */
public interface UiKitMarker {
}
