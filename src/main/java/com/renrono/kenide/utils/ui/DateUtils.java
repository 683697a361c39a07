/*
 * Computes the first and last instants of a month or calendar quarter relative to today, in the
 * default time zone. Each helper takes a fresh Calendar for now, moves it to day 1 of the wanted
 * month, then sets the time to 00:00:00.000 or 23:59:59.999.
 */
package com.renrono.kenide.utils.ui;

import java.util.Calendar;
import java.util.Date;

/**
 * 月、季度、年的起止日期
 */
public class DateUtils {

    /**
     * Changes the calendar passed in and returns the same instance for chaining.
     */
    private static Calendar startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static Calendar endOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar;
    }

    private static Date beginDayOfMonth(int offset) {
        Calendar calendar = Calendar.getInstance();
        // Day 1 exists in every month, so the month shift never has to clamp the day.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, offset);
        return startOfDay(calendar).getTime();
    }

    private static Date endDayOfMonth(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, offset);
        // getActualMaximum gives the shifted month's length, e.g. 29 for February in a leap year.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return endOfDay(calendar).getTime();
    }

    // 本月
    public static Date getBeginDayOfMonth() {
        return beginDayOfMonth(0);
    }

    public static Date getEndDayOfMonth() {
        return endDayOfMonth(0);
    }

    // 上月
    public static Date getBeginDayOfLastMonth() {
        return beginDayOfMonth(-1);
    }

    public static Date getEndDayOfLastMonth() {
        return endDayOfMonth(-1);
    }

    // 下月
    public static Date getBeginDayOfTmMonth() {
        return beginDayOfMonth(1);
    }

    public static Date getEndDayOfTmMonth() {
        return endDayOfMonth(1);
    }

    /**
     * num：1 本季度，2 上一季度，3 下一季度
     */
    public static Date getCurrentQuarterStartTime(int num) {
        Calendar calendar = quarterStart(num);
        return startOfDay(calendar).getTime();
    }

    public static Date getCurrentQuarterEndTime(int num) {
        Calendar calendar = quarterStart(num);
        // Two months on from a quarter's first month is its last month; for April that is June,
        // ending June 30 at 23:59:59.999.
        calendar.add(Calendar.MONTH, 2);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return endOfDay(calendar).getTime();
    }

    private static Calendar quarterStart(int num) {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Integer division maps the zero-based month to its quarter's first month, e.g. August is
        // 7, and 7 / 3 * 3 = 6, July.
        calendar.set(Calendar.MONTH, month / 3 * 3);
        // Any num other than 2 or 3 gives the current quarter; Calendar rolls the year, so the
        // quarter before January's starts in October of the previous year.
        if (num == 2) {
            calendar.add(Calendar.MONTH, -3);
        } else if (num == 3) {
            calendar.add(Calendar.MONTH, 3);
        }
        return calendar;
    }

    public static int getNowYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
