/*
 * Static string helpers; the private constructor stops instantiation.
 */
package com.renvitec.ui.utils;

/** 字符串工具 */
public final class StrTool {
    private StrTool() {
    }

    /** 是否网络图片地址 */
    public static boolean isWebPic(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }
}
