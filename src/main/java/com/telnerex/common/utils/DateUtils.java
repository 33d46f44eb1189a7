/*
 * Date helpers. formatRelativeTime labels a timestamp against local midnight as today, yesterday
 * or older. convertToMillis parses a text time in a given zone into epoch milliseconds, returning
 * null when parsing fails.
 */
package com.telnerex.common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    private DateUtils() {
    }

    /**
     * 相对时间：今天按 todayPattern，昨天为 yesterday，更早按 otherPattern
     */
    public static String formatRelativeTime(long millis, String todayPattern, String yesterday, String otherPattern) {
        // Zero or negative timestamps give an empty label.
        if (millis <= 0) {
            return "";
        }
        // Start of the current day in the device's default zone; the three ranges are measured
        // from this instant.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long today = day.getTimeInMillis();
        if (millis >= today) {
            return new SimpleDateFormat(todayPattern, Locale.getDefault()).format(new Date(millis));
        }
        // Yesterday is the 24 hours before today's midnight. With "HH:mm" as todayPattern, 09:15
        // today formats as "09:15", 22:00 yesterday returns the yesterday text, and anything
        // earlier uses otherPattern.
        if (millis >= today - 24L * 3600 * 1000) {
            return yesterday;
        }
        return new SimpleDateFormat(otherPattern, Locale.getDefault()).format(new Date(millis));
    }

    /** 按 pattern 解析 from 时区的时间 (to 为显示时区, 不改变时刻), 返回其毫秒数; 解析不了为 null */
    public static Long convertToMillis(String time, String pattern, java.util.TimeZone from, java.util.TimeZone to) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            // The text is read as wall time in from, so the same string gives different millis for
            // different zones.
            format.setTimeZone(from);
            Date date = format.parse(time);
            return date == null ? null : date.getTime();
        } catch (java.text.ParseException e) {
            // Unparseable text gives null, so callers must handle a null Long.
            return null;
        }
    }
}
