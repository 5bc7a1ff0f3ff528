/*
 * Formats dates, clock times and durations as display strings, most through a new SimpleDateFormat
 * in the default locale and time zone on each call. The relative formatters compare against the
 * current time using local day starts from getDayStartMillis. That method rounds a timestamp down
 * to local midnight by formatting it as a date and parsing it back. From that comparison they
 * choose labels such as just now, today, yesterday or tomorrow, before falling back to a full
 * date.
 */
package app.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * @Desc 日期时间处理
 */
public class DateTimeUtil {


    private static final String TAG = "DateTimeUtil";

    /**
     * 获取格式化日期字符串  例如: 18/05/12 10:11
     *
     * @param d Date
     * @return 时间
     */
    public static String formatDateTime(Date d) {
        DateFormat formater = new SimpleDateFormat("yy/MM/dd HH:mm", Locale.getDefault());
        return formater.format(d);
    }

    /**
     * 0到9之间的数字前补0
     */
    public static String padTwoDigits(int number) {
        // Only 0 to 9 gain a leading zero: 7 gives "07", while 12 gives "12" and -3 gives "-3".
        if (number >= 0 && number < 10) {
            return "0" + Integer.toString(number);
        } else {
            return "" + number;
        }
    }

    /**
     * 返回 HH:mm:ss格式
     */
    public static String formatTime(Date d) {
        DateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        return format.format(d);
    }

    /**
     * 返回 yyyy/MM/dd格式
     */
    public static String formatDate(long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        //小于该值视为秒级时间戳
        final long millis = 1000 * 1000 * 1000 * 1000L;
        // 1000 * 1000 * 1000 fits in an int and the L widens the last step, so the threshold is
        // 10^12. A seconds value such as 1526090000 is below it and is multiplied by 1000, while a
        // millisecond value is used as is.
        if (timestamp < millis) {
            return format.format(new Date(timestamp * 1000L));
        } else {
            return format.format(new Date(timestamp));
        }
    }

    /**
     * 返回 yyyyMMdd格式
     */
    public static String formatDateCompact(long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        //小于该值视为秒级时间戳
        final long millis = 1000 * 1000 * 1000 * 1000L;
        // Same seconds-versus-milliseconds split as formatDate.
        if (timestamp < millis) {
            return format.format(new Date(timestamp * 1000L));
        } else {
            return format.format(new Date(timestamp));
        }
    }

    /**
     * 将秒数格式化为 12'03'16形式
     *
     * @param time 秒
     */
    public static String formatDuration(int time) {
        String ret;
        if (time <= 0) {
            ret = "00'00";
        } else {
            int minute = time / 60;
            // Under an hour, the result is minutes'seconds, e.g. 125 gives "02'05". Otherwise it
            // is hours'minutes'seconds: 3725 gives 62 minutes, so hour 1, minute 2 and second 3725
            // - 3600 - 120 = 5, giving "01'02'05".
            if (minute < 60) {
                int second = time % 60;
                ret = padTwoDigits(minute) + "'" + padTwoDigits(second);
            } else {
                int hour = minute / 60;
                // From 100 hours (360000 seconds) on, the result is capped at "99'59'59".
                if (hour > 99)
                    return "99'59'59";
                minute = minute % 60;
                int second = time - hour * 3600 - minute * 60;
                ret = padTwoDigits(hour) + "'" + padTwoDigits(minute) + "'"
                        + padTwoDigits(second);
            }
        }
        return ret;
    }

    /**
     * 获取格式化日期字符串  例如: 2018.5.12
     *
     * @param d Date
     * @return 时间, formate: yyyy.M.d
     */
    public static String formatShortDate(Date d) {
        DateFormat formater = new SimpleDateFormat("yyyy.M.d", Locale.getDefault());
        return formater.format(d);
    }

    /**
     * 格式化时间为12小时
     */
    public static String formatTime12Hour(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
        // The long is passed directly; DateFormat accepts a Number and treats it as epoch
        // milliseconds.
        return simpleDateFormat.format(time);
    }


    /**
     * 格式化相对时间
     * xxx分钟 昨天18:24 xxxx/xx/xx xx:xx
     */
    public static String formatRelativeTime(Date lastTime) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        StringBuilder sbRet = new StringBuilder();
        Calendar calNow = Calendar.getInstance();
        long days2 = getDayStartMillis(lastTime.getTime());
        long days1 = getDayStartMillis(calNow.getTimeInMillis());
        // Both ends are local midnights, so rounding the difference in days absorbs days of 23 or
        // 25 hours; a time on a later day gives a negative count and takes the full-date branch.
        long days = Math.round((days1 - days2) / 86400000.0);
        if (days == 0) {
            //今天
            long hours = (calNow.getTimeInMillis() - lastTime.getTime()) / 3600 / 1000;
            // Within the same day, elapsed time under one hour shows minutes, and under one minute
            // shows "刚刚". A time later today that is more than a minute but less than an hour
            // ahead gives negative minutes, which Math.max lifts to 1.
            if (hours == 0) {
                long minutes = (calNow.getTimeInMillis() - lastTime.getTime()) / 60 / 1000;
                if (minutes == 0) {
                    //刚刚
                    sbRet.append("刚刚");
                } else {
                    //多少分钟前
                    sbRet.append(Math.max((calNow.getTimeInMillis() - lastTime.getTime()) / 60 / 1000, 1)).append("分钟前");
                }
            } else {
                //今天
                sbRet.append("今天").append(" ").append(timeFormat.format(lastTime));
            }
        } else if (days == 1) {
            //昨天
            sbRet.append("昨天").append(" ").append(timeFormat.format(lastTime));
        } else if (days == 2) {
            //前天
            sbRet.append("前天").append(" ").append(timeFormat.format(lastTime));
        } else {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yy/MM/dd HH:mm", Locale.getDefault());
            //不在上述范围内，显示时间
            return dateFormat.format(lastTime);
        }
        return sbRet.toString();
    }

    /**
     * 格式化相对时间
     * MM-dd HH:mm 今天18:24 明天18:24 x天后18:24
     *
     * @param time 时间的毫秒数
     */
    public static String formatDayRelative(long time) {
        String ans = "";
        long curTime = System.currentTimeMillis();
        // Each branch tests one day window measured from today's local midnight: earlier days show
        // month and day, while today and tomorrow get labels.
        long nowDay = getDayStartMillis(curTime);
        //判断时间跨度，如果早于今天，则显示日期和时间，否则只显示简单的时间即可
        if (time < nowDay) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

            ans = dateFormat.format(new Date(time));
        } else if (time >= nowDay && time < nowDay + 86400000) {
            //今天
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

            ans = TextUtils.concat("今天 ", dateFormat.format(new Date(time))).toString();
        } else if (time >= nowDay + 86400000 && time < nowDay + 86400000 * 2) {
            //明天
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

            ans = TextUtils.concat("明天 ", dateFormat.format(new Date(time))).toString();
        } else {
            //向下舍入
            long times = getDayStartMillis(time);
            // Two hours are added before integer division so a gap slightly short of whole days
            // still counts fully: midnights 3 days apart give (3 x 86400000 + 7200000) / 86400000
            // = 3, so "3天后 HH:mm".
            times = (times - nowDay + 60 * 60 * 2000) / 86400000;
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

            ans = TextUtils.concat(String.valueOf(times), "天后 ", dateFormat.format(new Date(time))).toString();
        }

        return ans;
    }


    /**
     * 根据时间，返回对应的今天，明天
     *
     * @param time      时间戳
     * @param timeLimit 时间戳
     */
    public static String formatDayLabel(long time, long timeLimit) {
        long nowTime = System.currentTimeMillis();
        Calendar calToday = Calendar.getInstance();
        calToday.set(Calendar.HOUR_OF_DAY, 0);
        calToday.set(Calendar.MINUTE, 0);
        calToday.set(Calendar.SECOND, 0);
        calToday.set(Calendar.MILLISECOND, 0); //0点

        long oClockToday = calToday.getTime().getTime(); //今天的0点
        String label = "";
        // TODAY is chosen when now lies in [time, timeLimit], or when time is still ahead but
        // falls on today's date. A time in the next local day gives TOMORROW, and anything else
        // falls back to formatShortDate.
        if (nowTime >= time && nowTime <= timeLimit) {
            //当前时间在区间内
            label = "TODAY";
        } else if (getDayStartMillis(time) <= nowTime && nowTime < time) {
            //只含有时间，只有一个时间,并且未过期
            label = "TODAY";
        } else if (oClockToday + 24 * 60 * 60 * 1000L <= time && time < oClockToday + 2 * 24 * 60 * 60 * 1000L) {
            label = "TOMORROW";
        } else {
            label = DateTimeUtil.formatShortDate(new Date(time));
        }
        return label;
    }

    /***
     * 获取时间戳所在当天0点的时间戳
     */
    public static long getDayStartMillis(long timestamp) {
        // Formatting to yyyy-MM-dd drops the time of day, and parsing it back in the same default
        // time zone yields that date's local midnight.
        String nowDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(timestamp);
        Date time = null;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            time = format.parse(nowDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        return cal.getTimeInMillis();
    }


}
