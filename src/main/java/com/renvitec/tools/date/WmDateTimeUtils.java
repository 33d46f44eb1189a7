/*
 * Converts between Date objects, epoch-millisecond timestamps and date strings using
 * SimpleDateFormat patterns, and formats durations as clock-style text. Each method builds its own
 * formatter per call, so no formatter state is shared between calls or threads. Formatting and
 * parsing errors are printed and absorbed. Depending on the method, the fallback is an empty
 * string, false, null, the input string, or the current time. The two-argument str2Date is the
 * parsing step reused by the time-zone shifting overload.
 */
package com.renvitec.tools.date;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * <pre>
 *     desc   : 日期公用方法
 * </pre>
 */

public class WmDateTimeUtils {

    // 默认日期String格式
    public static final String DEFAULT_FULL_DATE = "yyyy年M月d日";
    /**
     * The yyyy-MM-dd HH:mm:ss pattern pads month, day and hour to two digits, while the M and d
     * patterns print them without padding.
     */
    public static final String DEFAULT_FULL_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String DEFAULT_SHORT_DATE = "M月d日";
    public static final String DEFAULT_DATE_WITH_SPLIT = "yyyy-M-d";
    public static final String DEFAULT_FULL_TIME_ONLY = "HH:mm:ss";
    public static final String DEFAULT_TIME_NO_SECS = "HH:mm";

    public static final String DATE_TIME_NO_SECS = "yyyy-MM-dd HH:mm";

    /******** 1. Date相关处理 ********/
    /**
     * 日期转换为字符串, 例如 2013-05-05
     *
     * @param yMdDate     日期
     * @param partternNew 目标格式
     * @return 格式化结果，失败时为空字符串
     */
    public static String date2Str(Date yMdDate, String partternNew) {
        // Null input yields an empty string. An invalid pattern makes the SimpleDateFormat
        // constructor throw, which is caught and also yields an empty string.
        if (yMdDate == null || partternNew == null) {
            return "";
        }
        String strDateTime = "";
        try {
            SimpleDateFormat sdfNew = new SimpleDateFormat(partternNew);
            strDateTime = sdfNew.format(yMdDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDateTime;
    }

    /**
     * 判断DateStr是否为今天
     *
     * @param dateStr   日期字符串
     * @param formatStr 日期格式
     * @return 是否为今天
     */
    public static boolean isToday(String dateStr, String formatStr) {

        // Empty or null strings are never today. A string that fails to parse also returns false,
        // because isToday keeps its initial value.
        if (TextUtils.isEmpty(dateStr) || TextUtils.isEmpty(formatStr)) {
            return false;
        }

        boolean isToday = false;
        Date yMdDate = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
            yMdDate = sdf.parse(dateStr);

            Calendar cal = Calendar.getInstance();
            cal.setTime(yMdDate);
            // get currentTime
            Calendar currentCal = Calendar.getInstance();
            currentCal.setTime(new Date());

            // Only day, month and year are compared, both in the default time zone that the parse
            // also used, so any time of day on the current calendar day counts as today.
            isToday = (cal.get(Calendar.DAY_OF_MONTH) == currentCal.get(Calendar.DAY_OF_MONTH))
                    && (cal.get(Calendar.MONTH) == currentCal.get(Calendar.MONTH))
                    && (cal.get(Calendar.YEAR) == currentCal.get(Calendar.YEAR));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isToday;
    }

    /**
     * 时间戳 转换为 字符串 Long to String , 例如 2013年5月5日 或 5月5日
     *
     * @param oldLong     用于比较年份的时间戳
     * @param timeStamp   要格式化的时间戳
     * @param dateChanged 同年时是否使用短格式
     * @return 格式化结果
     */
    public static String long2Str(long oldLong, long timeStamp, boolean dateChanged) {

        // Zero or negative timestamps give an empty string. oldLong is not checked and serves only
        // for the year comparison.
        if (timeStamp <= 0) return "";

        String strDateTime = "";
        try {
            Date oldDate = new Date(oldLong);
            Date nowDate = new Date(timeStamp);

            // 不同年时,格式为2015年6月5日
            boolean isDiffYear = oldDate.getYear() != nowDate.getYear();
            // The short M月d日 form is chosen only when dateChanged is true and both timestamps fall
            // in the same year by Date.getYear in the default zone. Otherwise the full form with
            // the year is used.
            if (dateChanged && !isDiffYear) {
                SimpleDateFormat sdfFormat = new SimpleDateFormat(DEFAULT_SHORT_DATE);
                strDateTime = sdfFormat.format(new Date(timeStamp));
            } else {
                SimpleDateFormat sdfFormat = new SimpleDateFormat(DEFAULT_FULL_DATE);
                strDateTime = sdfFormat.format(new Date(timeStamp));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDateTime;
    }


    /**
     * 时间戳 转换为 字符串 Long to String
     *
     * @param timeStamp   时间戳
     * @param partternNew 目标格式
     * @return 格式化结果
     */
    public static String long2Str(long timeStamp, String partternNew) {

        // Same contract as date2Str but starting from epoch millis, with a non-positive timestamp
        // treated as missing.
        if (timeStamp <= 0 || partternNew == null) {
            return "";
        }
        String strDateTime = "";
        try {

            SimpleDateFormat sdfNew = new SimpleDateFormat(partternNew);
            strDateTime = sdfNew.format(new Date(timeStamp));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDateTime;
    }

    /**
     * 时长 转换为 语音消息 时:分:秒 或 分:秒
     *
     * @param timeStamp 时长（毫秒）
     * @return 格式化结果
     */
    public static String long2StrNurseAudio(long timeStamp) {
        long hour = 0;
        long minutes = 0;
        long seconds = 0;

        // Durations of an hour or more split into hours, minutes within the hour, and seconds. The
        // seconds are the whole duration's seconds mod 60, which equals the seconds within the
        // minute.
        if (timeStamp >= 60 * 60 * 1000) {
            hour = timeStamp / (60 * 60 * 1000);
            minutes = (timeStamp % (60 * 60 * 1000) / (60 * 1000));
            seconds = (timeStamp / (1000) % 60);
        } else {
            minutes = timeStamp / (60 * 1000);
            seconds = timeStamp / 1000 % 60;
        }
        StringBuilder sb = new StringBuilder();
        if (hour > 0) {
            // Example: 3,725,000 ms gives 1 h, 2 min, 5 s and prints 01:02:05. Each field is
            // padded to two digits, and hours above 99 print in full.
            sb.append(hour < 10 ? ("0" + hour) : hour).append(":")
                    .append(minutes < 10 ? ("0" + minutes) : minutes).append(":")
                    .append(seconds >= 10 ? seconds : ("0" + seconds));
        } else {
            // Under an hour only minutes and seconds are shown, so 65,000 ms prints 01:05.
            sb.append(minutes < 10 ? ("0" + minutes) : minutes).append(":")
                    .append(seconds >= 10 ? seconds : ("0" + seconds));
        }
        return sb.toString();
    }

    /**
     * 字符串 转换为 时间戳 String to Long, 解析失败时返回当前时间
     *
     * @param strDateTime 日期字符串
     * @param partternNew 日期格式
     * @return 时间戳
     */
    public static long str2Date(String strDateTime, String partternNew, TimeZone timeZoneNew, TimeZone timeZoneOld) {
        // The current time is what the method returns when parsing fails.
        long date = System.currentTimeMillis();
        Date oldDate = str2Date(strDateTime, partternNew);
        if (oldDate != null) {
            // Subtracts the old zone's offset and adds the new zone's, both taken at the parsed
            // instant. With an old offset of +8 h and a new one of 0, the result is 8 hours
            // earlier than the parsed value.
            date = oldDate.getTime() - timeZoneOld.getOffset(oldDate.getTime())
                    + timeZoneNew.getOffset(oldDate.getTime());
        }
        return date;
    }

    /**
     * 字符串 转换为 日期 String to Date
     *
     * @param strDateTime 日期字符串
     * @param partternNew 日期格式
     * @return 日期，解析失败时为null
     */
    public static Date str2Date(String strDateTime, String partternNew) {
        Date yMdDate = null;
        try {
            // Parses in the default time zone with SimpleDateFormat's default lenient rules. A
            // ParseException is printed and null returned.
            SimpleDateFormat sdf = new SimpleDateFormat(partternNew);
            yMdDate = sdf.parse(strDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return yMdDate;
    }

    /**
     * 字符串 转换为 字符串
     *
     * @param strDateTime 日期字符串
     * @param partternOld 原格式
     * @param partternNew 也就是目标格式
     * @return 转换结果，失败时返回原字符串
     */
    public static String str2OtherOne(String strDateTime, String partternOld, String partternNew) {

        // Missing patterns return the input unchanged, as does a failed parse below.
        if (partternOld == null || partternNew == null) {
            return strDateTime;
        }

        String strDateOther = strDateTime;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(partternOld);
            Date yMdDate = sdf.parse(strDateTime);

            // The same formatter is reused with the target pattern and keeps its time zone, so the
            // parsed instant is written back in the zone it was read in.
            sdf.applyPattern(partternNew);
            strDateOther = sdf.format(yMdDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strDateOther;
    }


    /******** 2. 时间转换 ********/
    /**
     * 一分钟 的毫秒数
     */
    public static final long A_MIN_MILLSECS = 60000;    // 60 * 1000

    /**
     * 一小时 的毫秒数
     */
    public static final long A_HOUR_MILLSECS = 3600000;    // 60 * 60 * 1000


}
