/*
 * Tells whether now is past local midnight at the start of the opening day held in the constants.
 */
package com.renrono.kenide.utils;

import java.util.Calendar;

public class TimeUtils {
    /**
     * 商城和服务内容的开放日期
     */
    private static final int OPEN_YEAR = 2023;
    private static final int OPEN_MONTH = Calendar.JANUARY;
    private static final int OPEN_DAY = 1;

    /**
     * 当前时间是否已过开放日期
     */
    public static boolean isAfterDate() {
        Calendar open = Calendar.getInstance();
        // clear() zeroes the time of day, which set() alone would carry over from now.
        open.clear();
        open.set(OPEN_YEAR, OPEN_MONTH, OPEN_DAY);
        return System.currentTimeMillis() > open.getTimeInMillis();
    }
}
