/*
 * Formats and parses server times that arrive either as date-time strings or as numeric
 * timestamps, using the default locale and time zone. Numeric inputs go through toMillis, which
 * treats small values as seconds, so callers may pass either unit. String inputs go through
 * parseDateTimeToMillis, which returns 0 on failure, and the string-formatting methods turn that 0
 * into an empty string.
 */
package com.syrorio.raz.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化与解析
 * 服务器时间为 "yyyy-MM-dd HH:mm:ss" 字符串或秒级时间戳
 */
public class TimeUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    //小于该值视为秒级时间戳
    private static final long MILLIS_THRESHOLD = 1000L * 1000 * 1000 * 1000;

    private TimeUtils() {
    }

    /**
     * The threshold is 10^12. A ten-digit seconds value falls below it and is multiplied by 1000,
     * while a thirteen-digit millisecond value passes through unchanged. A converted value stays
     * above the threshold, so applying toMillis twice does no harm.
     */
    private static long toMillis(long timestamp) {
        return timestamp < MILLIS_THRESHOLD ? timestamp * 1000L : timestamp;
    }

    /**
     * 是否同一天
     */
    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(toMillis(time1));
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(toMillis(time2));
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 秒数格式化为 分:秒
     */
    public static String formatMinSec(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // 125 seconds gives "02:05". Minutes are not capped at 59, so 3725 would give "62:05",
        // which is why formatDuration switches format at 3600.
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 秒数格式化为 分:秒，超过一小时为 时:分:秒
     */
    public static String formatDuration(int seconds) {
        if (seconds < 3600) {
            return formatMinSec(seconds);
        }
        // For 3725 seconds: 3725/3600 = 1, 3725%3600/60 = 2 and 3725%60 = 5, giving "01:02:05".
        // Negative input takes the branch above and becomes "00:00".
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * 时间戳（秒或毫秒）按格式输出
     */
    public static String formatDate(long timestamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(toMillis(timestamp)));
    }

    public static String formatTime(long timestamp, String pattern) {
        return formatDate(timestamp, pattern);
    }

    /**
     * 时间戳输出为 月-日 时:分，showYear 为 true 时带年份
     */
    public static String formatTime(long timestamp, boolean showYear) {
        return formatDate(timestamp, showYear ? "yyyy-MM-dd HH:mm" : "MM-dd HH:mm");
    }

    public static String formatTime(String dateTime, boolean showYear) {
        long millis = parseDateTimeToMillis(dateTime);
        // The parsed millis go back through formatTime(long, boolean), where toMillis leaves them
        // unchanged. A result of 0 means the string could not be parsed, and it yields "" instead
        // of the epoch date.
        return millis == 0 ? "" : formatTime(millis, showYear);
    }

    /**
     * 服务器时间（日期时间字符串或秒级时间戳）按格式输出
     */
    public static String formatTimestamp(String time, String pattern) {
        long millis = parseDateTimeToMillis(time);
        return millis == 0 ? "" : formatDate(millis, pattern);
    }

    /**
     * 服务器时间去掉秒，输出 yyyy-MM-dd HH:mm
     */
    public static String formatMonthDayTime(String time) {
        return formatTimestamp(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * 今天、昨天显示为 今天 HH:mm / 昨天 HH:mm，其余显示日期
     */
    public static String formatRelativeDay(long timestamp, boolean showYear) {
        if (timestamp <= 0) {
            return "";
        }
        long millis = toMillis(timestamp);
        long now = System.currentTimeMillis();
        String hm = formatDate(millis, "HH:mm");
        if (isSameDay(millis, now)) {
            return "今天 " + hm;
        }
        // Yesterday is detected by testing whether the timestamp falls on the same calendar day as
        // the instant exactly 24 hours before now.
        if (isSameDay(millis, now - 24L * 60 * 60 * 1000)) {
            return "昨天 " + hm;
        }
        return formatTime(millis, showYear);
    }

    /**
     * 解析服务器时间，返回毫秒；无法解析时返回 0
     */
    public static long parseDateTimeToMillis(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        time = time.trim();
        // An all-digit string is read as a timestamp in either unit. Long.parseLong throws
        // NumberFormatException for a value too long for a long, and that exception is not caught
        // here.
        if (TextUtils.isDigitsOnly(time)) {
            return toMillis(Long.parseLong(time));
        }
        // Patterns are tried longest first. SimpleDateFormat.parse accepts a match on the start of
        // the string, so the shorter patterns would also accept a full string but silently drop
        // its seconds.
        for (String pattern : new String[]{DATE_TIME, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            long millis = parseToMillis(time, pattern);
            if (millis != 0) {
                return millis;
            }
        }
        return 0;
    }

    /**
     * 按格式解析，返回毫秒；无法解析时返回 0
     */
    public static long parseToMillis(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static int getCalendarField(long timestamp, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(toMillis(timestamp));
        return calendar.get(field);
    }

    /**
     * 保存的时间（毫秒）按格式输出
     */
    public static String parseCalendar(Long time, String pattern) {
        // Unlike formatDate, this method turns null or non-positive values into "", so an unset
        // saved time prints nothing.
        if (time == null || time <= 0) {
            return "";
        }
        return formatDate(time, pattern);
    }
}
