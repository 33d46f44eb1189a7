/*
 * Reports whether weeks begin on Monday, read from a Calendar for the default locale at the time
 * of the call.
 */
package com.ixsavan.wemay.base.utils.date;

import java.util.Calendar;

/**
 * 一周从哪天开始(随系统区域设置)
 */
public final class WeekStartUtils {
    private WeekStartUtils() {
    }

    public static boolean isMondayFirst() {
        return Calendar.getInstance().getFirstDayOfWeek() == Calendar.MONDAY;
    }
}
