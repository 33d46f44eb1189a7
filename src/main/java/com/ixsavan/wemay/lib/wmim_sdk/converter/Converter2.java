package com.ixsavan.wemay.lib.wmim_sdk.converter;

/**
 * 转换器标识
 */
public interface Converter2 {
}
