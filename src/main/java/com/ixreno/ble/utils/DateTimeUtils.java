/*
 * Date, time and duration helpers built on SimpleDateFormat and Calendar with the CHINA locale and
 * the device's default time zone. Formatters turn epoch milliseconds or the current time into
 * strings, and parsers turn yyyy-MM-dd strings back into milliseconds or day offsets. getDaysStr
 * builds on getDays, and the N-day methods take one end of the date-period lists. Three throttle
 * methods each keep their own static last-hit timestamp and return true at most once per interval.
 * The second-count formatters produce mm:ss or hh:mm:ss text.
 */
package com.ixreno.ble.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * 时间类工具
 */
public class DateTimeUtils {
    /**
     * Shared by getCurTimeString and getVideoCurTimeString; the first pattern gives 17 digits with
     * no separators, and the second splits date, time and milliseconds with underscores.
     */
    private static final SimpleDateFormat sFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA);
    private static final SimpleDateFormat sFormat2 = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA);
    public static String DATE_TO_STRING_DETAIAL_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static String DATE_TO_STRING_DETAIAL_DAY = "yyyy-MM-dd";

    //上次操作时间
    private static long first = 0;

    //上次掉线提示时间
    private static long onLinefirst = 0;

    //上次收到消息时间
    private static long onMessageFirst = 0;

    /**
     * Uses the yyyy-MM-dd pattern.
     */
    public static String beforeOrAfterCurMonth(int tag) {
        return beforeOrAfterCurMonth(DATE_TO_STRING_DETAIAL_DAY, tag);
    }

    /**
     * 在当前月份上加减tag个月
     */
    public static String beforeOrAfterCurMonth(String pattern, int tag) {
        DateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        Date curDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(curDate);
        // Calendar.add clamps the day to the target month's length, so a 31st plus one month lands
        // on the 30th of a 30-day month; a negative tag moves back.
        calendar.add(Calendar.MONTH, tag);

        return format.format(calendar.getTime());
    }

    public static String dateToDayString(long time) {
        return dateToDayString(DATE_TO_STRING_DETAIAL_DAY, time);
    }

    public static String dateToTimeString(long time) {
        return dateToTimeString(DATE_TO_STRING_DETAIAL_PATTERN, time);
    }

    /**
     * Builds a new formatter per call from the given pattern; the two pattern overloads behave the
     * same, and the no-pattern versions differ only in their default pattern.
     */
    public static String dateToDayString(String pattern, long time) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        return format.format(new Date(time));
    }

    public static String dateToTimeString(String pattern, long time) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        return format.format(new Date(time));
    }

    /**
     * The timestamp starts at 0, so the first call always passes; after that, true comes at most
     * once every 10 seconds, and a passing call restarts the window.
     */
    public static boolean isTime() {

        long curTime = System.currentTimeMillis();
        if (curTime - first >= 10 * 1000) {
            first = curTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * The same throttle with its own timestamp and a 10-minute window.
     */
    public static boolean isOnLineTime() {

        long curTime = System.currentTimeMillis();
        if (curTime - onLinefirst >= 10 * 60 * 1000) {
            onLinefirst = curTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * The same throttle with its own timestamp and a 1-second window.
     */
    public static boolean isMessageTime() {

        long curTime = System.currentTimeMillis();
        if (curTime - onMessageFirst >= 1000) {
            onMessageFirst = curTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取当前时间字符串
     */
    public static String getCurTimeString() {
        return sFormat.format(new java.util.Date());
    }

    /**
     * 获取当前时间字符串
     */
    public static String getVideoCurTimeString() {
        return sFormat2.format(new java.util.Date());
    }

    /**
     * With yyyy-MM-dd the result is local midnight of that date.
     */
    public static long parseStrToLong(String dateString) {
        return parseStrToLong(dateString, "yyyy-MM-dd");
    }

    /**
     * 日期类型字符串转化为时间戳，解析失败时返回当前时间
     *
     * @param dateString 日期类型字符串
     * @param format     格式
     */
    public static long parseStrToLong(String dateString, String format) {
        DateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
        Date date;
        try {
            date = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            date = new Date();
        }
        return date.getTime();
    }

    /**
     * 计算两个时间之差。单位分为：年、月、天、小时和分钟。
     *
     * @param oldTime 较小的时间
     * @param newTime 较大的时间
     */
    public static String diff(Long oldTime, Long newTime) {
        String result = "";
        if (oldTime == null || newTime == null) {
            return result;
        }

        // A newTime earlier than oldTime makes every unit zero or negative, so no branch below
        // fires and the result is empty.
        long diff = newTime - oldTime;
        // 计算差距时间
        long weeks = diff / (360 * 24 * 60 * 60 * 1000L);
        long months = diff / (30 * 24 * 60 * 60 * 1000L);
        long days = diff / (60 * 60 * 24 * 1000L);
        // Hours, minutes and seconds are remainders, but each is reached only when every larger
        // unit is zero.
        long hours = (diff % (60 * 60 * 24 * 1000L)) / (60 * 60 * 1000L);
        long minutes = (diff % (60 * 60 * 1000L)) / (60 * 1000L);
        long seconds = (diff % (60 * 1000L)) / 1000;

        // Example: a 45-day gap gives weeks 0 and months 1, so "1月前"; a 90-minute gap gives days 0
        // and hours 1, so "1小时前"; a gap under one second gives "".
        if (weeks > 0) {
            result = weeks + "年前";
        } else if (months > 0) {
            result = months + "月前";
        } else if (days > 0) {
            result = days + "天前";
        } else if (hours > 0) {
            result = hours + "小时前";
        } else if (minutes > 0) {
            result = minutes + "分钟前";
        } else if (seconds > 0) {
            result = "刚刚";
        }

        return result;
    }


    /**
     * 描述：获取n天前的日期
     *
     * @param day 天数
     */
    public static String getDateBeforeNDay(Date date, int day, boolean isInclude) {
        // The earliest element is taken: with isInclude false that is date minus day, and with
        // true it is date minus day-1. A day of 0 gives an empty list, so the result is null.
        List<String> monthAllDay = getDatePeriodBefore(date, day, isInclude);
        if(monthAllDay!=null&&monthAllDay.size()>0){
            return   monthAllDay.get(0);
        }

        return null;
    }

    /**
     * 描述：获取n天后的日期
     *
     * @param day 天数
     */
    public static String getDateAfterNDay(Date date, int day, boolean isInclude) {
        // The last element is taken: with isInclude false that is date plus day, and with true it
        // is date plus day-1.
        List<String> monthAllDay = getDatePeriodAfter(date, day, isInclude);
        if(monthAllDay!=null&&monthAllDay.size()>0){
            return   monthAllDay.get(monthAllDay.size()-1);
        }

        return null;
    }

    /**
     * 获取指定日期之后dayNumber天的日期集合
     *
     * @param dayNumber 向后推算的天数
     * @param isInclude 是否包含指定日期当天
     * @return 格式为“yyyy-MM-dd”的日期集合，按时间升序排列
     */
    public static List<String> getDatePeriodAfter(Date date, int dayNumber, boolean isInclude) {
        List<String> resultDate = new ArrayList<>();

        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        Calendar nowDate = Calendar.getInstance();//定义日期实例
        nowDate.setTime(date);//设置日期起始时间
        int day_of_year = nowDate.get(Calendar.DAY_OF_YEAR);//当前年的某一天

        int findDay;
        for (int i = 0; i < dayNumber; i++) {
            // Example: day_of_year 100 and dayNumber 3 give 100, 101, 102 when including the date,
            // else 101, 102, 103.
            findDay = isInclude?day_of_year + i:day_of_year + 1 + i;//为day_of_year设置天数
            // Resetting to the start date each pass applies each offset to the original date
            // rather than accumulating, and keeps the year and time of day.
            nowDate.setTime(date);
            // The default lenient Calendar rolls a day-of-year past the year's end into the next
            // year, and below 1 into the previous year.
            nowDate.set(Calendar.DAY_OF_YEAR, findDay);//为day_of_year设置天数
            resultDate.add(sdf.format(nowDate.getTime()));
        }
        return resultDate;
    }

    /**
     * 获取指定日期之前dayNumber天的日期集合
     *
     * @param dayNumber 向前回溯的天数
     * @param isInclude 是否包含指定日期当天
     * @return 格式为“yyyy-MM-dd”的日期集合，按时间升序排列
     */
    public static List<String> getDatePeriodBefore( Date date, int dayNumber, boolean isInclude) {

        List<String> resultDate = new ArrayList<>();

         DateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd" , Locale.CHINA);

        Calendar nowDate = Calendar.getInstance();//定义日期实例
        nowDate.setTime(date);//设置日期起始时间
        int day_of_year = nowDate.get(Calendar.DAY_OF_YEAR);//当前年的某一天

        int findDay;
        // Counting i down makes the earliest day come first, so the list is ascending.
        for (int i = dayNumber-1; i >= 0; i--) {
            // Example: day_of_year 100 and dayNumber 3 give 98, 99, 100 when including the date,
            // else 97, 98, 99.
            findDay = isInclude? day_of_year - i:day_of_year - i - 1;//为day_of_year设置天数
            nowDate.setTime(date);
            nowDate.set(Calendar.DAY_OF_YEAR, findDay);//为day_of_year设置天数
            resultDate.add(sdf.format(nowDate.getTime()));
        }
        return resultDate;
    }

    /**
     * 获取当前日期和目标日期相差（前后）天数，两个日期都按当天凌晨计算。
     *
     * @param targetDate 目标日期字符串  格式yyyy-MM-dd
     * @return 相差的天数，解析失败时为0
     */
    public static int getDays(String targetDate) {
        Calendar curCalendar = Calendar.getInstance();
        Calendar targetCalendar = Calendar.getInstance();

        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd" , Locale.CHINA);

        try {
            // Formatting today as yyyy-MM-dd and parsing it back drops the time of day, leaving
            // local midnight.
            Date date = sdf.parse(sdf.format(new Date()));
            curCalendar.setTime(Objects.requireNonNull(date));
            curCalendar.set(Calendar.HOUR, 0);
            curCalendar.set(Calendar.MINUTE, 0);
            curCalendar.set(Calendar.SECOND, 0);

            Date parse = sdf.parse(targetDate);
            targetCalendar.setTime(Objects.requireNonNull(parse));
            targetCalendar.set(Calendar.HOUR, 0);
            targetCalendar.set(Calendar.MINUTE, 0);
            targetCalendar.set(Calendar.SECOND, 0);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

        // The millisecond gap is divided by one day and truncated: a target three days ahead gives
        // 3, and yesterday gives -1.
        return (int) ((targetCalendar.getTimeInMillis() - curCalendar.getTimeInMillis()) / (1000 * 3600 * 24));
    }

    /**
     * 查询日期与当天的关系，例如今天，一周前或者一周后。
     *
     * @param time 目标日期字符串  格式yyyy-MM-dd
     * @return 相差的关系
     */
    public static String getDaysStr(String time) {
        int days = getDays(time);
        String day = "";
        // Only offsets from -7 to 7 have labels; any other offset returns "". A parse failure
        // makes getDays return 0, so it is labelled 今天.
        switch (days) {
            case -7:
                day = "一周前";
                break;
            case -6:
                day = "六天前";
                break;
            case -5:
                day = "五天前";
                break;
            case -4:
                day = "四天前";
                break;
            case -3:
                day = "三天前";
                break;
            case -2:
                day = "两天前";
                break;
            case -1:
                day = "昨天";
                break;
            case 0:
                day = "今天";
                break;
            case 1:
                day = "明天";
                break;
            case 2:
                day = "两天后";
                break;
            case 3:
                day = "三天后";
                break;
            case 4:
                day = "四天后";
                break;
            case 5:
                day = "五天后";
                break;
            case 6:
                day = "六天后";
                break;
        case 7:
                day = "一周后";
                break;
        }
        return day;
    }

    /**
     * 秒换成时间
     */
    public static String getTime(int second) {
        // Under an hour the result is mm:ss, with each field zero-padded to two digits; from one
        // hour up it is hh:mm:ss.
        if (second < 10) {
            return "00:0" + second;
        }
        if (second < 60) {
            return "00:" + second;
        }
        if (second < 60 * 60) {
            // Example: 75 seconds gives m 1 and s 15, so "01:15".
            int m = second / 60;
            int s = second - (60 * m);
            if (m < 10){
                if (s < 10)
                    return "0" + m + ":0" + s;
                else
                    return "0" + m + ":" + s;
            } else {
                if (s < 10)
                    return m + ":0" + s;
                else
                    return m + ":" + s;
            }

        } else {
            // Example: 3725 seconds gives h 1, i 125, m 2 and s 5, so "01:02:05"; hours are not
            // capped, so 360000 seconds gives "100:00:00".
            int h = second / 3600;
            int i = second - (3600 * h);
            int m = i / 60;
            int s = i - (60 * m);

            if (h < 10) {
                if (m < 10) {
                    if (s < 10) {
                        return "0" + h + ":0" + m + ":0" + s;
                    } else {
                        return "0" + h + ":0" + m + ":" + s;
                    }
                } else {
                    if (s < 10) {
                        return "0" + h + ":" + m + ":0" + s;
                    } else {
                        return "0" + h + ":" + m + ":" + s;
                    }
                }
            } else {
                if (m < 10) {
                    if (s < 10) {
                        return h + ":0" + m + ":0" + s;
                    } else {
                        return h + ":0" + m + ":" + s;
                    }
                } else {
                    if (s < 10) {
                        return h + ":" + m + ":0" + s;
                    } else {
                        return h + ":" + m + ":" + s;
                    }
                }
            }
        }

    }

    /**
     * 秒换成时间
     */
    public static String getTimeFormat(int second) {
        // Unlike getTime, this always has three fields, so 75 seconds gives "00:01:15".
        if (second < 10) {
            return "00:00:0" + second;
        }
        if (second < 60) {
            return "00:00:" + second;
        }
        if (second < 60 * 60) {
            int m = second / 60;
            int s = second - (60 * m);
            if (m < 10){
                if (s < 10)
                    return "00:0" + m + ":0" + s;
                else
                    return "00:0" + m + ":" + s;
            } else {
                if (s < 10)
                    return "00:" + m + ":0" + s;
                else
                    return "00:" + m + ":" + s;
            }

        } else {
            // From one hour up the output matches getTime's.
            int h = second / 3600;
            int i = second - (3600 * h);
            int m = i / 60;
            int s = i - (60 * m);

            if (h < 10) {
                if (m < 10) {
                    if (s < 10) {
                        return "0" + h + ":0" + m + ":0" + s;
                    } else {
                        return "0" + h + ":0" + m + ":" + s;
                    }
                } else {
                    if (s < 10) {
                        return "0" + h + ":" + m + ":0" + s;
                    } else {
                        return "0" + h + ":" + m + ":" + s;
                    }
                }
            } else {
                if (m < 10) {
                    if (s < 10) {
                        return h + ":0" + m + ":0" + s;
                    } else {
                        return h + ":0" + m + ":" + s;
                    }
                } else {
                    if (s < 10) {
                        return h + ":" + m + ":0" + s;
                    } else {
                        return h + ":" + m + ":" + s;
                    }
                }
            }
        }

    }
}
