/*
 * Time helpers: the current clock in milliseconds, and a formatter that accepts either a compact
 * digit timestamp or epoch milliseconds.
 */
package com.telnerex.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class DateUtil {

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * 时间转为 pattern 格式：length 位的 yyyyMMddHHmmss 数字串，否则按毫秒时间戳
     */
    public static String formatTime(String time, int length, String pattern) {
        try {
            // length selects a prefix of yyyyMMddHHmmss, so length 12 parses with yyyyMMddHHmm.
            // Any other length is read as milliseconds. A length over 14 throws in substring, and
            // any failure, a null time included, returns time unchanged.
            Date date = time.length() == length
                    ? new SimpleDateFormat("yyyyMMddHHmmss".substring(0, length), Locale.CHINA).parse(time)
                    : new Date(Long.parseLong(time));
            return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
        } catch (Exception e) {
            return time;
        }
    }
}
