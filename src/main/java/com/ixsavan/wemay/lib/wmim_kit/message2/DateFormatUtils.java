/*
 * Formats timestamps for chat messages and conversation lists, and decides when two messages are
 * far enough apart. formatMessageTime tests today, then yesterday, then the last week, and formats
 * with the string-resource pattern of the first test that passes, or a general pattern otherwise.
 * The day tests use the device's current time zone through android.text.format.Time and Calendar.
 * formatConversationTime builds its text by hand from Calendar fields instead. isLongGap is a
 * plain subtraction against a fixed threshold.
 */
package com.ixsavan.wemay.lib.wmim_kit.message2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.Time;

import com.ixsavan.wemay.base.utils.AppContext;
import com.ixsavan.wemay.base.utils.date.WeekStartUtils;
import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 时间格式化工具类
 *
 */
public class DateFormatUtils {
    private final static String tag = "WMDateFormatUtils";
    /**
     * 值越小，聊天气泡里间隔时间越近
     */
    private static final long thresholdSeconds = 3 * 60;
    /**
     * 格式化聊天消息的时间
     *
     * @param timestamp 传过来的时间戳为秒数，而Android时间戳是毫秒数，所以要乘以1000
     */
    public static String formatMessageTime(long timestamp) {

        // Input is in seconds; e.g. 1700000000 becomes 1700000000000 milliseconds for the checks
        // below.
        timestamp = timestamp * 1000;

        String format = "";

        // Order matters: a time from today would also pass the last-week test, so the narrower
        // checks come first.
        if (isToday(timestamp)) {

            format = AppContext.getCurrent().getString(R.string.wmim_msg_time_format_today);

        } else if (isYesterday(timestamp)) {

            format = AppContext.getCurrent().getString(R.string.wmim_msg_time_format_yesterday);

        } else if (isWithinLastWeek(timestamp)) {

            format = AppContext.getCurrent().getString(R.string.wmim_msg_time_format_week);

        } else {

            format = AppContext.getCurrent().getString(R.string.wmim_msg_time_format);

        }

        return formatWithPattern(timestamp, format);
    }


    @SuppressLint("SimpleDateFormat")
    private static String formatWithPattern(long timestamp, String pattern) {

        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads; it uses the default locale and time zone.
        return new SimpleDateFormat(pattern).format(new Date(timestamp));

    }


    /**
     *
     *  格式化消息页会话列表的时间：今天展示“10:20”的格式，昨天展示昨天的文案，其他日期则展示“2018-2-3”的格式
     */
    public static String formatConversationTime(Date msgTime) {

        if (msgTime == null) {

            return null;

        }

        Calendar now = Calendar.getInstance();

        int nowDay = now.get(Calendar.DAY_OF_YEAR);

        int nowYear = now.get(Calendar.YEAR);


        Calendar msgCalendar = Calendar.getInstance();

        msgCalendar.setTime(msgTime);

        int msgYear = msgCalendar.get(Calendar.YEAR);

        int msgDay = msgCalendar.get(Calendar.DAY_OF_YEAR);

        int msgMinute = msgCalendar.get(Calendar.MINUTE);

        // The hour is not padded but the minutes are, e.g. 9:05 or 14:30.
        String msgTimeStr = msgCalendar.get(Calendar.HOUR_OF_DAY) + ":";

        if (msgMinute < 10) {

            msgTimeStr += "0" + msgMinute;

        } else {

            msgTimeStr += msgMinute;

        }

        if (nowDay == msgDay && nowYear == msgYear) {

            return msgTimeStr;

        }

        Context context=AppContext.getContext();

        // Yesterday means a day-of-year difference of one within the same year; any other past
        // date becomes year-month-day with the zero-based MONTH shifted by one, e.g. "2018-2-3 "
        // with a trailing space.
        if (nowDay - msgDay == 1 && nowYear == msgYear) {

            msgTimeStr = context.getString(R.string.wm_im_conversation_time_yesterday);

        } else {

            msgTimeStr = msgYear + "-" + (1+msgCalendar.get(Calendar.MONTH))+ "-" + msgCalendar.get(Calendar.DAY_OF_MONTH) + " ";

        }

        Logger.log(tag, "msgTimeStr:" + msgTimeStr);

        return msgTimeStr;

    }


    /**
     * @return true 最近7天
     */
    private static boolean isWithinLastWeek(long millisTime) {

        // Start of the window: PM with hour 0 gives today's noon, going back 12 hours gives
        // today's midnight, and going back 7 more days gives midnight seven days earlier; e.g. on
        // a Wednesday at 15:40 the window starts at 00:00 on the previous Wednesday, and any time
        // at or after that passes.
        Calendar cal = Calendar.getInstance();

        cal.setTimeZone(TimeZone.getTimeZone(Time.getCurrentTimezone()));

        //1. 获取本地时间
        cal.setTime(new Date());

        Logger.log(tag, "org data:" + cal.getTime());
        //2. 清空分秒，设置时间到当天12点

        cal.set(Calendar.AM_PM, 1);
        cal.set(Calendar.HOUR, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        Logger.log(tag, "org time:" + millisTime);
        Logger.log(tag, "time:" + cal.getTime().getTime());
        Logger.log(tag, "data:" + cal.getTime());
        cal.add(Calendar.HOUR_OF_DAY, -12);//往前推12个小时

        Logger.log(tag, "new data:" + cal.getTime());

        cal.add(Calendar.DAY_OF_MONTH, -7);//往前推7天

        Logger.log(tag, "new data 2:" + cal.getTime());

        //同现在的时间做对比
        return (millisTime >= cal.getTime().getTime());
    }


    /**
     * @return true  在当前周内
     */
    private static boolean isInCurrentWeek(long millisTime) {

        return millisTime >= getWeekStartMillis();

    }


    /**
     * @return true  今天，否者不是
     */
    private static boolean isToday(long millisTime) {

        // Converts the timestamp and the current time into year, month and day in the current zone
        // and compares all three, so the check follows calendar days, not a 24-hour span.
        Time t = new Time(Time.getCurrentTimezone());

        t.set(millisTime);

        int year = t.year;

        int month = t.month;

        int monthDay = t.monthDay;

        t.set(System.currentTimeMillis());

        return year == t.year && month == t.month && monthDay == t.monthDay;

    }

    /**
     * @return true  昨天，否者不是
     */
    private static boolean isYesterday(long millisTime) {

        Time t = new Time(Time.getCurrentTimezone());

        t.set(millisTime);

        int year = t.year;

        int month = t.month;

        int monthDay = t.monthDay;

        // Yesterday is taken as the calendar day containing the moment exactly 86,400,000 ms
        // before now.
        t.set(System.currentTimeMillis() - 24 * 60 * 60 * 1000);

        return year == t.year && month == t.month && monthDay == t.monthDay;
    }


    /**
     * 获取本周第一天0点的时间戳
     * 设置FirstDayOfWeek的值有一个在1-7之间
     * 1=SunDay, 2=MonDay, 3=TuesDay, 4=WednesDay ...
     */
    private static long getWeekStartMillis() {

        Calendar calendar = Calendar.getInstance();

        // 设定时区
        calendar.setTimeZone(TimeZone.getTimeZone(Time.getCurrentTimezone()));

        if (WeekStartUtils.isMondayFirst()) {

            calendar.setFirstDayOfWeek(Calendar.MONDAY);

        } else {

            calendar.setFirstDayOfWeek(Calendar.SUNDAY);

        }

        // Moving DAY_OF_WEEK to the first day chosen through WeekStartUtils, then setting AM with
        // hour 0 and zeroing minutes, seconds and milliseconds, gives midnight at the start of the
        // current week.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        calendar.set(Calendar.AM_PM, 0);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime().getTime();

    }



    // ================== 两个消息时间距离太长 ====================

    /**
     * 两个消息时间距离太长
     *
     * @param lastTimestamp 后条消息时间戳
     * @param timestamp     前条消息时间戳
     * @return true 距离太大
     */
    public static boolean isLongGap(final long lastTimestamp, final long timestamp) {

        // Both values are compared as given against the threshold of 180; e.g. 1000 and 800 differ
        // by 200 and return true, while swapping them gives a negative difference and returns
        // false.
        return (lastTimestamp - timestamp) > thresholdSeconds;

    }



}
