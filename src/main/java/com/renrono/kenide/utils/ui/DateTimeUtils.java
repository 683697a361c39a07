/*
 * Formats and parses dates, times and durations as strings for display, mostly with
 * SimpleDateFormat patterns in the JVM's default time zone, and builds Chinese relative labels
 * such as "days ago" text and named periods. Every method is static except stringToDate, and each
 * stands alone, reading the clock from System.currentTimeMillis or new Date when no date is given.
 * The only shared state is a per-thread default formatter used by the millis/string conversion
 * pair, plus two static formatters. getTimeQuantum is the widest entry point: it maps a period
 * label to a "start end" pair of day strings. It passes week ranges to getWeekTime, which uses
 * getWeekOfDate, and month, quarter and year bounds to DateUtils.
 */
package com.renrono.kenide.utils.ui;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class DateTimeUtils {

    /**
     * Default pattern for full timestamps; getCurTimeString and the lazily built per-thread
     * formatter both use it, so changing it changes what millis2String emits and what
     * string2Millis accepts.
     */
    public static final String FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * ISO-like pattern with a literal T separator, milliseconds and a time-zone name suffix.
     */
    public static final String FORMAT_ZZZ = "yyyy-MM-dd'T'HH:mm:ss.SSSzzz";

    public static String DATE_TO_STRING_DETAIAL_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * Day-only pattern used by the one-argument beforeOrAfterCurMonth; the field is not final, so
     * reassigning it changes that method's output for every caller.
     */
    public static String DATE_TO_STRING_DETAIAL_DAY = "yyyy-MM-dd";

    /**
     * Keeps one SimpleDateFormat per thread for getDefaultFormat, since a SimpleDateFormat
     * instance carries mutable parse and format state.
     */
    private static final ThreadLocal<SimpleDateFormat> SDF_THREAD_LOCAL = new ThreadLocal<>();

    private static final SimpleDateFormat sFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA);
    /**
     * Formatter shared by all callers of getVideoCurTimeString; its pattern gives a digits-only
     * stamp with underscores between date, time and milliseconds.
     */
    private static final SimpleDateFormat sFormat2 = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA);


    public static String getVideoCurTimeString() {
        return sFormat2.format(new Date());
    }
    /**
     * Renders a second count as zero-padded HH:mm:ss, building each part by hand: values below 10
     * get a leading 0 and the others are used as is. For 3725, hour is 3725/3600 = 1, minute is
     * (3725 - 3600)/60 = 2 and second is 3725 - 3600 - 120 = 5, giving 01:02:05. Hours are not
     * capped, so 360000 seconds gives 100:00:00.
     */
    public static String getTimeFormat(int seconds) {
        String vSecond;
        String vMinute;
        String vHour;
        // Under a minute the hour and minute fields are fixed at 00, so 7 gives 00:00:07 and 42
        // gives 00:00:42.
        if (seconds < 10) {
            return "00:00:0" + seconds;
        } else if (seconds < 60) {
            return "00:00:" + seconds;
        } else if (seconds < 3600) {
            // Under an hour only minutes and seconds vary; 125 gives minute 2 and second 5, so
            // 00:02:05.
            int minute = seconds / 60;
            int second = seconds - minute * 60;
            if (minute < 10) {
                vMinute = "0" + minute;
                if (second < 10) {
                    vSecond = "0" + second;
                    return "00:" + vMinute + ":" + vSecond;
                } else {
                    vSecond = "" + second;
                    return "00:" + vMinute + ":" + vSecond;
                }
            } else {
                vMinute = "" + minute;
                if (second < 10) {
                    vSecond = "0" + second;
                    return "00:" + vMinute + ":" + vSecond;
                } else {
                    vSecond = "" + second;
                    return "00:" + vMinute + ":" + vSecond;
                }
            }
        } else {
            // From one hour up, the hour is split off first and the remainder is split into
            // minutes and seconds; the branches below differ only in which parts get a leading
            // zero.
            int hour = seconds / 3600;
            int minute = (seconds - hour * 3600) / 60;
            int second = seconds - hour * 3600 - minute * 60;
            if (hour < 10) {
                vHour = "0" + hour;
                if (minute < 10) {
                    vMinute = "0" + minute;
                    if (second < 10) {
                        vSecond = "0" + second;
                        return vHour + ":" + vMinute + ":" + vSecond;
                    } else {
                        vSecond = "" + second;
                        return vHour + ":" + vMinute + ":" + vSecond;
                    }
                } else {
                    vMinute = "" + minute;
                    if (second < 10) {
                        vSecond = "0" + second;
                        return vHour + ":" + vMinute + ":" + vSecond;
                    } else {
                        vSecond = "" + second;
                        return vHour + ":" + vMinute + ":" + vSecond;
                    }
                }
            } else {
                vHour = "" + hour;
                if (minute < 10) {
                    vMinute = "0" + minute;
                    if (second < 10) {
                        vSecond = "0" + second;
                        return vHour + ":" + vMinute + ":" + vSecond;
                    } else {
                        vSecond = "" + second;
                        return vHour + ":" + vMinute + ":" + vSecond;
                    }
                } else {
                    vMinute = "" + minute;
                    if (second < 10) {
                        vSecond = "0" + second;
                        return vHour + ":" + vMinute + ":" + vSecond;
                    } else {
                        vSecond = "" + second;
                        return vHour + ":" + vMinute + ":" + vSecond;
                    }
                }
            }
        }
    }

    /**
     * Same breakdown as getTimeFormat, but the hour field is dropped while the value is under
     * 3600, giving mm:ss. So 125 yields 02:05, while 3725 still yields 01:02:05 because the hour
     * is kept once it is non-zero.
     */
    public static String getTime(int seconds) {
        String vSecond;
        String vMinute;
        String vHour;
        // Under a minute the minute field is fixed at 00, so 9 gives 00:09.
        if (seconds < 10) {
            return "00:0" + seconds;
        } else if (seconds < 60) {
            return "00:" + seconds;
        } else if (seconds < 3600) {
            int minute = seconds / 60;
            int second = seconds - minute * 60;
            if (minute < 10) {
                vMinute = "0" + minute;
                if (second < 10) {
                    vSecond = "0" + second;
                    return vMinute + ":" + vSecond;
                } else {
                    vSecond = "" + second;
                    return vMinute + ":" + vSecond;
                }
            } else {
                vMinute = "" + minute;
                if (second < 10) {
                    vSecond = "0" + second;
                    return vMinute + ":" + vSecond;
                } else {
                    vSecond = "" + second;
                    return vMinute + ":" + vSecond;
                }
            }
        } else {
            int hour = seconds / 3600;
            int minute = (seconds - hour * 3600) / 60;
            int second = seconds - hour * 3600 - minute * 60;
            if (hour < 10) {
                vHour = "0" + hour;
                if (minute < 10) {
                    vMinute = "0" + minute;
                    if (second < 10) {
                        vSecond = "0" + second;
                        return vHour + ":" + vMinute + ":" + vSecond;
                    } else {
                        vSecond = "" + second;
                        return vHour + ":" + vMinute + ":" + vSecond;
                    }
                } else {
                    vMinute = "" + minute;
                    if (second < 10) {
                        vSecond = "0" + second;
                        return vHour + ":" + vMinute + ":" + vSecond;
                    } else {
                        vSecond = "" + second;
                        return vHour + ":" + vMinute + ":" + vSecond;
                    }
                }
            } else {
                vHour = "" + hour;
                if (minute < 10) {
                    vMinute = "0" + minute;
                    if (second < 10) {
                        vSecond = "0" + second;
                        return vHour + ":" + vMinute + ":" + vSecond;
                    } else {
                        vSecond = "" + second;
                        return vHour + ":" + vMinute + ":" + vSecond;
                    }
                } else {
                    vMinute = "" + minute;
                    if (second < 10) {
                        vSecond = "0" + second;
                        return vHour + ":" + vMinute + ":" + vSecond;
                    } else {
                        vSecond = "" + second;
                        return vHour + ":" + vMinute + ":" + vSecond;
                    }
                }
            }
        }
    }




    /**
     * Turns the span between two epoch-millisecond values into one coarse Chinese "ago" label,
     * using the largest unit that is at least one. A month counts as 30 days and a year as 360
     * days, so a 45-day span gives month 1 and the result 1月前 (one month ago). A null on either
     * side gives an empty string.
     */
    public static String diff(Long starMillis, Long endMillis) {
        if (starMillis != null && endMillis != null) {
            long diff = endMillis - starMillis;
            // The L operands make these products long; 1000*24*60*60*30*12 is 31,104,000,000,
            // beyond int range.
            long nd = 1000L * 24 * 60 * 60 * 30 * 12;
            long nm = 1000 * 24 * 60 * 60 * 30L;
            long nh = 1000 * 60 * 60;
            long nmin = 1000 * 60;
            long ns = 1000;
            // year and month are whole counts of the full span, while day, hour, minute and second
            // are the usual remainders. A 25-hour span gives day 1 and hour (90,000,000 %
            // 86,400,000) / 3,600,000 = 1.
            long year = diff / nd;
            long month = diff / nm;
            long day = diff / (24 * 60 * 60 * 1000);
            long hour = (diff % (24 * 60 * 60 * 1000)) / nh;
            long min = ((diff % (24 * 60 * 60 * 1000)) % nh) / nmin;
            long sec = (((diff % (24 * 60 * 60 * 1000)) % nh) % nmin) / ns;
            // Checked from the largest unit down; a 25-hour span has year and month 0, so day 1
            // wins and the label is 1天前 (one day ago).
            if (year > 0) {
                return "" + year + "年前";
            } else if (month > 0) {
                return "" + month + "月前";
            } else if (day > 0) {
                return "" + day + "天前";
            } else if (hour > 0) {
                return "" + hour + "小时前";
            } else if (min > 0) {
                return "" + min + "分钟前";
            } else {
                // Below one minute, a span of at least one second reads as 刚刚 (just now). A zero
                // or negative span, where every count is zero or below, gives an empty string.
                return sec > 0L ? "刚刚" : "";
            }
        } else {
            return "";
        }
    }

    // Shifts the date forward by eight hours before formatting
    public static String dealDateFormat(Date date) {
        // Uses a new default-zone formatter on each call; the offset is added to the epoch value
        // itself and is not applied as a time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(date.getTime() + 8 * 60 * 60 * 1000));
    }

    // Shifts the date back by eight hours and formats it as an ISO-style UTC timestamp
    public static String getRequestTZGMT0Time(Date date) {
        // The eight-hour subtraction is done on a default-zone Calendar; date and time are then
        // formatted separately in that same zone and joined with a literal T. The trailing Z is
        // appended text and is not computed from any zone.
        Calendar dateResult = Calendar.getInstance();
        dateResult.setTime(date);
        dateResult.add(Calendar.HOUR, -8);
        date = dateResult.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(date) + "T" + sdf2.format(date) + "Z";
    }

    public static String getCurTimeString() {
        // Current moment in FORMAT through a fresh formatter per call, independent of the
        // per-thread cache.
        SimpleDateFormat format = new SimpleDateFormat(FORMAT);
        return format.format(new java.util.Date());
    }

    /**
     * Formats with the calling thread's cached default formatter; the two-argument form accepts
     * any DateFormat, whose own pattern and zone then decide the text.
     */
    public static String millis2String(long millis) {
        return millis2String(millis, getDefaultFormat());
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }


    /**
     * Day-only parse; when the text does not match yyyy-MM-dd, the overload below yields the
     * current time instead of failing.
     */
    public static long parseStrToLong(String date) {
        return parseStrToLong(date, "yyyy-MM-dd");
    }
    /**
     * Parses with the position-based call, which reports failure by returning null rather than
     * throwing; a null source also gives null. Unlike its neighbours, this is an instance method,
     * so it needs an object of this class.
     */
    public Date stringToDate(String source, String pattern) {
        if (source == null) {
            return null;
        }
        SimpleDateFormat d = new SimpleDateFormat(pattern);
        ParsePosition pos = new ParsePosition(0);
        return d.parse(source, pos);
    }
    /**
     * Parses with a Chinese-locale formatter. A ParseException makes it fall back to the present
     * moment, so callers cannot tell bad input from "now".
     */
    public static long parseStrToLong(String dataStr,String patten) {
        DateFormat simpleDateFormat = new SimpleDateFormat(patten, Locale.CHINA);
        Date date;
        try {
            date = simpleDateFormat.parse(dataStr);
        } catch (ParseException e) {
            date = new Date();
        }
        return date.getTime();

    }

    /**
     * Goes through the per-thread default formatter, so the text must match FORMAT, a full
     * yyyy-MM-dd HH:mm:ss timestamp.
     */
    public static long string2Millis(String time) {
        return string2Millis(time, getDefaultFormat());
    }

    /**
     * Returns -1 when parsing fails, after printing the stack trace. Callers must treat -1 as
     * failure, because it is also a valid instant one millisecond before the epoch.
     */
    public static long string2Millis(String time, DateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return -1L;
        }
    }

    /**
     * Creates this thread's formatter on first use and stores it, so later calls on the same
     * thread reuse one instance built with FORMAT and the default locale.
     */
    private static SimpleDateFormat getDefaultFormat() {
        SimpleDateFormat simpleDateFormat = SDF_THREAD_LOCAL.get();
        if (simpleDateFormat == null) {
            simpleDateFormat = new SimpleDateFormat(FORMAT, Locale.getDefault());
            SDF_THREAD_LOCAL.set(simpleDateFormat);
        }
        return simpleDateFormat;
    }

    /**
     * Today's date as yyyy-MM-dd in the default zone; getTimeQuantum returns this for the 今天
     * (today) label.
     */
    public static String getTime() {
        long time = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(time);
        return format.format(date);
    }

    /**
     * Gives the same yyyy-MM-dd text for the current day as getTime().
     */
    public static String getNewTime() {
        long time = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(time);
        return format.format(date);
    }

    public static String getNewMonthTime() {
        // Subtracts 2,592,000,000 ms, that is 30 × 86,400,000, so the result is the day thirty
        // days before now, not the same day of the previous calendar month.
        long time = System.currentTimeMillis() - 2592000000L;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(time);
        return format.format(date);
    }

    public static String getFenTime() {
        long time = System.currentTimeMillis();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(time);
        return format.format(date);
    }

    /**
     * Reads fixed character positions of a yyyy-MM-dd style string, so any separator works, but
     * the digits must sit at positions 0-3, 5-6 and 8-9. Input of ten or more characters becomes
     * year年month月day日, and shorter input is returned unchanged.
     */
    public static String getDayTime(String message) {
        if (message.length() >= 10) {
            String year = message.substring(0, 4);
            String month = message.substring(5, 7);
            String day = message.substring(8, 10);
            String time = year + "年" + month + "月" + day + "日";
            return time;
        } else {
            return message;
        }
    }

    public static String getDayTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Reads AM_PM for the current moment in the default zone: 0 (before noon) gives 上午, anything
     * else gives 下午.
     */
    public static String getGregorian() {
        Calendar calendar = new GregorianCalendar();
        int i = calendar.get(Calendar.AM_PM);
        if (i == 0) {
            return "上午";
        } else {
            return "下午";
        }
    }

    /**
     * Same fixed-position slicing as getDayTime(String), extended to hour at 11-12 and minute at
     * 14-15. A yyyy-MM-dd HH:mm prefix of at least 16 characters becomes year年month月day日
     * hour时minute分, and shorter input is returned unchanged.
     */
    public static String getStringTime(String message) {
        if (message.length() >= 16) {
            String year = message.substring(0, 4);
            String month = message.substring(5, 7);
            String day = message.substring(8, 10);
            String hour = message.substring(11, 13);
            String minute = message.substring(14, 16);
            String time = year + "年" + month + "月" + day + "日 " + hour + "时" + minute + "分";
            return time;
        } else {
            return message;
        }

    }

    /**
     * Minute-precision variant of getTime(Date), with no seconds field.
     */
    public static String getFenTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * Returns the last entry of the forward list, which is the farthest day; with field 3 and
     * isContainCur false that is date plus three days. A field of zero or less yields an empty
     * list and so null.
     */
    public static String getDateAfterNDay(Date date, int field, boolean isContainCur) {
        List<String> mDate = getDatePeriodAfter(date, field, isContainCur);
        if (null != mDate && mDate.size() > 0) {
            return mDate.get(mDate.size() - 1);
        }
        return null;
    }

    /**
     * Returns the first entry of the backward list, which is the earliest day; with field 3 and
     * isContainCur true that is date minus two days. A field of zero or less gives null.
     */
    public static String getDateBeforeNDay(Date date, int field, boolean isContainCur) {
        List<String> mDate = getDatePeriodBefore(date, field, isContainCur);
        if (null != mDate && mDate.size() > 0) {
            return mDate.get(0);
        }
        return null;
    }

    /**
     * Lists field consecutive yyyy-MM-dd strings from date onward in ascending order. With
     * isContainCur the offsets run 0 to field-1, otherwise 1 to field, so field 3 from day D gives
     * D, D+1, D+2 or D+1, D+2, D+3.
     */
    public static List<String> getDatePeriodAfter(Date date, int field, boolean isContainCur) {
        List<String> periodAfter = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int i = calendar.get(Calendar.DAY_OF_YEAR);
        for (int a = 0; a < field; a++) {
            // Resetting to date on every pass makes each offset count from the start date, so
            // additions do not pile up; adding to DAY_OF_YEAR rolls into the next year when
            // needed.
            calendar.setTime(date);
            calendar.add(Calendar.DAY_OF_YEAR, isContainCur ? a : (1 + a));
            periodAfter.add(format.format(calendar.getTime()));
        }
        return periodAfter;
    }


    /**
     * Backward counterpart that still lists days in ascending order. a runs from field-1 down to
     * 0, so field 3 with isContainCur gives D-2, D-1, D, and without it gives D-3, D-2, D-1.
     */
    public static List<String> getDatePeriodBefore(Date date, int field, boolean isContainCur) {
        List<String> periodAfter = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int i = calendar.get(Calendar.DAY_OF_YEAR);
        for (int a = field - 1; a >= 0; a--) {
            calendar.setTime(date);
            calendar.add(Calendar.DAY_OF_YEAR, isContainCur ? -a : (-a - 1));
            periodAfter.add(format.format(calendar.getTime()));
        }
        return periodAfter;
    }

    /**
     * Moves today by a signed number of months and formats it with the day pattern; negative
     * values go back.
     */
    public static String beforeOrAfterCurMonth(int month) {
        return beforeOrAfterCurMonth(DATE_TO_STRING_DETAIAL_DAY, month);
    }

    public static String beforeOrAfterCurMonth(String format, int month) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        Date date = new java.util.Date();
        calendar.setTime(date);
        // Calendar.add keeps the day of month but clamps it when the target month is shorter, so
        // the 31st moved into a 30-day month lands on the 30th.
        calendar.add(Calendar.MONTH, month);
        date = calendar.getTime();
        return sdf.format(date);
    }

    /**
     * Whole days from today to targetDay (yyyy-MM-dd): positive for future days, negative for past
     * ones, and 0 when targetDay cannot be parsed.
     */
    public static int getDays(String targetDay) {
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        try {
            // Formatting now to a day string and parsing it back puts today at the start of the
            // day, the same way targetDay is parsed, so both sides line up before the subtraction.
            Date date1 = format.parse(format.format(new Date()));
            Objects.requireNonNull(date1);
            calendar1.setTime(date1);
            calendar1.set(Calendar.HOUR, 0);
            calendar1.set(Calendar.MINUTE, 0);
            calendar1.set(Calendar.SECOND, 0);

            Date date2 = format.parse(targetDay);
            Objects.requireNonNull(date2);
            calendar2.setTime(date2);
            calendar2.set(Calendar.HOUR, 0);
            calendar2.set(Calendar.MINUTE, 0);
            calendar2.set(Calendar.SECOND, 0);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        // The millisecond gap is divided by 86,400,000; two day starts a week apart give 7, and
        // the int cast keeps the sign.
        return (int) ((calendar2.getTimeInMillis() - calendar1.getTimeInMillis()) / (1000 * 3600 * 24));
    }

    /**
     * Maps getDays to a Chinese relative label for -7 to 7, such as -1 昨天 (yesterday), 0 今天
     * (today) and 1 明天 (tomorrow). An unparseable targetDay gets 0 from getDays and so reads as
     * 今天, while counts outside -7..7 leave the empty string.
     */
    public static String getDaysStr(String targetDay) {
        String day = "";
        int days = getDays(targetDay);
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
     * True when endTime is at least seven days (604,800,000 ms) after startTime, with both read as
     * yyyy-MM-dd HH:mm:ss. Unparseable text counts as the current moment through parseStrToLong,
     * and an end before the start gives false.
     */
    public static boolean isTimeOut(String startTime, String endTime) {
        long startTimeLong = parseStrYToLong(startTime);
        long endTimeLong = parseStrYToLong(endTime);
        if (endTimeLong - startTimeLong >= 1000 * 60 * 60 * 24 * 7) {
            return true;
        } else {
            return false;
        }
    }

    public static long parseStrYToLong(String dataStr) {
        return parseStrToLong(dataStr, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getWeekOfDate() {
        long time = System.currentTimeMillis();
        Date dt = new Date(time);
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one indexes the array
        // from 星期日 (Sunday) to 星期六 (Saturday).
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }

    /**
     * Builds a Monday-to-Sunday range as "start end" day strings: num 1 is the current week, 2 the
     * previous and 3 the next. Any other num leaves both parts empty and returns a single space.
     * On a Wednesday, num 1 uses -2 and +4 days, num 2 uses -9 and -3, and num 3 uses +5 and +11.
     */
    public static String getWeekTime(int num) {
        String date = getWeekOfDate();
        long time = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String startTime = "";
        String endTime = "";
        // The weekday name comes from getWeekOfDate, which reads the clock separately from time;
        // each branch offsets now by whole days so that start falls on a Monday.
        if (date.equals("星期一")) {
            if (num == 1) {
                startTime = format.format(new Date(time));
                endTime = format.format(new Date(time + 1000 * 60 * 60 * 24 * 6L));
            } else if (num == 2) {
                startTime = format.format(new Date(time - 1000 * 60 * 60 * 24 * 7L));
                endTime = format.format(new Date(time - 1000 * 60 * 60 * 24));
            } else if (num == 3) {
                startTime = format.format(new Date(time + 1000 * 60 * 60 * 24 * 7L));
                endTime = format.format(new Date(time + 1000 * 60 * 60 * 24 * 13L));
            }
        } else if (date.equals("星期二")) {
            if (num == 1) {
                startTime = format.format(new Date(time - 1000 * 60 * 60 * 24));
                endTime = format.format(new Date(time + 1000 * 60 * 60 * 24 * 5L));
            } else if (num == 2) {
                startTime = format.format(new Date(time - 1000 * 60 * 60 * 24 * 8L));
                endTime = format.format(new Date(time - 1000 * 60 * 60 * 24 * 2));
            } else if (num == 3) {
                startTime = format.format(new Date(time + 1000 * 60 * 60 * 24 * 6L));
                endTime = format.format(new Date(time + 1000 * 60 * 60 * 24 * 12L));
            }
        } else if (date.equals("星期三")) {
            if (num == 1) {
                startTime = format.format(new Date(time - 1000 * 60 * 60 * 24 * 2));
                endTime = format.format(new Date(time + 1000 * 60 * 60 * 24 * 4L));
            } else if (num == 2) {
                startTime = format.format(new Date(time - 1000 * 60 * 60 * 24 * 9L));
                endTime = format.format(new Date(time - 1000 * 60 * 60 * 24 * 3));
            } else if (num == 3) {
                startTime = format.format(new Date(time + 1000 * 60 * 60 * 24 * 5L));
                endTime = format.format(new Date(time + 1000 * 60 * 60 * 24 * 11L));
            }
        } else if (date.equals("星期四")) {
            if (num == 1) {
                startTime = format.format(new Date(time - 1000 * 60 * 60 * 24 * 3));
                endTime = format.format(new Date(time + 1000 * 60 * 60 * 24 * 3));
            } else if (num == 2) {
                startTime = format.format(new Date(time - 1000 * 60 * 60 * 24 * 10L));
                endTime = format.format(new Date(time - 1000 * 60 * 60 * 24 * 4));
            } else if (num == 3) {
                startTime = format.format(new Date(time + 1000 * 60 * 60 * 24 * 4L));
                endTime = format.format(new Date(time + 1000 * 60 * 60 * 24 * 10L));
            }
        } else if (date.equals("星期五")) {
            if (num == 1) {
                startTime = format.format(new Date(time - 1000 * 60 * 60 * 24 * 4));
                endTime = format.format(new Date(time + 1000 * 60 * 60 * 24 * 2));
            } else if (num == 2) {
                startTime = format.format(new Date(time - 1000 * 60 * 60 * 24 * 11L));
                endTime = format.format(new Date(time - 1000 * 60 * 60 * 24 * 5));
            } else if (num == 3) {
                startTime = format.format(new Date(time + 1000 * 60 * 60 * 24 * 3));
                endTime = format.format(new Date(time + 1000 * 60 * 60 * 24 * 9L));
            }
        } else if (date.equals("星期六")) {
            if (num == 1) {
                startTime = format.format(new Date(time - 1000 * 60 * 60 * 24 * 5));
                endTime = format.format(new Date(time + 1000 * 60 * 60 * 24));
            } else if (num == 2) {
                startTime = format.format(new Date(time - 1000 * 60 * 60 * 24 * 12L));
                endTime = format.format(new Date(time - 1000 * 60 * 60 * 24 * 6));
            } else if (num == 3) {
                startTime = format.format(new Date(time + 1000 * 60 * 60 * 24 * 2));
                endTime = format.format(new Date(time + 1000 * 60 * 60 * 24 * 8L));
            }
        } else if (date.equals("星期日")) {
            if (num == 1) {
                startTime = format.format(new Date(time - 1000 * 60 * 60 * 24 * 6));
                endTime = format.format(new Date(time));
            } else if (num == 2) {
                startTime = format.format(new Date(time - 1000 * 60 * 60 * 24 * 13L));
                endTime = format.format(new Date(time - 1000 * 60 * 60 * 24 * 7));
            } else if (num == 3) {
                startTime = format.format(new Date(time + 1000 * 60 * 60 * 24));
                endTime = format.format(new Date(time + 1000 * 60 * 60 * 24 * 7L));
            }
        }
        return startTime + " " + endTime;
    }

    /**
     * Resolves a Chinese period label to date text: single days give one yyyy-MM-dd, while weeks,
     * months, quarters and years give "start end" joined by one space. Labels that match nothing
     * return an empty string. The quarter calls pass 1, 2 and 3 for the current, previous and next
     * quarter labels.
     */
    public static String getTimeQuantum(String num) {
        long time = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        if (num.equals("今天")) {
            return getTime();
        } else if (num.equals("昨天")) {
            // Yesterday and tomorrow are now minus or plus 86,400,000 ms, formatted to the day.
            return simpleDateFormat.format(new Date(time - 1000 * 60 * 60 * 24));
        } else if (num.equals("明天")) {
            return simpleDateFormat.format(new Date(time + 1000 * 60 * 60 * 24));
        } else if (num.equals("本周")) {
            return getWeekTime(1);
        } else if (num.equals("上周")) {
            return getWeekTime(2);
        } else if (num.equals("下周")) {
            return getWeekTime(3);
        } else if (num.equals("本月")) {
            return simpleDateFormat.format(DateUtils.getBeginDayOfMonth()) + " " + simpleDateFormat.format(DateUtils.getEndDayOfMonth());
        } else if (num.equals("上月")) {
            return simpleDateFormat.format(DateUtils.getBeginDayOfLastMonth()) + " " + simpleDateFormat.format(DateUtils.getEndDayOfLastMonth());
        } else if (num.equals("下月")) {
            return simpleDateFormat.format(DateUtils.getBeginDayOfTmMonth()) + " " + simpleDateFormat.format(DateUtils.getEndDayOfTmMonth());
        } else if (num.equals("本季度")) {
            return simpleDateFormat.format(DateUtils.getCurrentQuarterStartTime(1)) + " " + simpleDateFormat.format(DateUtils.getCurrentQuarterEndTime(1));
        } else if (num.equals("上一季度")) {
            return simpleDateFormat.format(DateUtils.getCurrentQuarterStartTime(2)) + " " + simpleDateFormat.format(DateUtils.getCurrentQuarterEndTime(2));
        } else if (num.equals("下一季度")) {
            return simpleDateFormat.format(DateUtils.getCurrentQuarterStartTime(3)) + " " + simpleDateFormat.format(DateUtils.getCurrentQuarterEndTime(3));
        } else if (num.equals("本年度")) {
            // Year ranges are built as text from DateUtils.getNowYear, with the year shifted by
            // one for the previous and next labels and fixed -01-01 and -12-31 bounds.
            return DateUtils.getNowYear() + "-01-01" + " " + DateUtils.getNowYear() + "-12-31";
        } else if (num.equals("上一年度")) {
            return (DateUtils.getNowYear() - 1) + "-01-01" + " " + (DateUtils.getNowYear() - 1) + "-12-31";
        } else if (num.equals("下一年度")) {
            return (DateUtils.getNowYear() + 1) + "-01-01" + " " + (DateUtils.getNowYear() + 1) + "-12-31";
        }
        return "";
    }
}
