package com.telnerex.common.utils;

/**
 * 时间工具
 */
public class DateUtil {

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
