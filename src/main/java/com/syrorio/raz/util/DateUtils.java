/*
 * Static date helpers built on the ThreeTen backport. They format the current time or an
 * epoch-millisecond value, convert a date or date-time string from one pattern to another, parse a
 * string to epoch seconds, and test whether two instants fall in the same week. Millisecond inputs
 * are read in the device's default time zone. Parse errors thrown by the formatters are not
 * caught, so they reach the caller.
 */
package com.syrorio.raz.util;

import java.util.Locale;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.Month;
import org.threeten.bp.Period;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.WeekFields;

public class DateUtils {

    public static String formatNow(String format) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(format));
    }

    public static String reformatDate(String date, String fromFormat, String toFormat) {
        return LocalDate.parse(date, DateTimeFormatter.ofPattern(fromFormat)).format(DateTimeFormatter.ofPattern(toFormat));
    }

    public static String formatMillis(long millis, String format) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern(format));
    }

    public static long parseToSeconds(String date, String format) {
        // The parsed local time is taken as UTC+8 whatever the device zone is, so a string reading
        // 08:00 on some day yields the epoch second of 00:00 UTC on that day.
        return LocalDateTime.parse(date, DateTimeFormatter.ofPattern(format)).toEpochSecond(ZoneOffset.ofHours(8));
    }

    public static String reformatDateTime(String date, String fromFormat, String toFormat) {
        return LocalDateTime.parse(date, DateTimeFormatter.ofPattern(fromFormat)).format(DateTimeFormatter.ofPattern(toFormat));
    }

    public static boolean isSameWeek(long startTimeMillis, long endTimeMillis) {
        LocalDateTime startTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(startTimeMillis), ZoneId.systemDefault());
        LocalDateTime endTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(endTimeMillis), ZoneId.systemDefault());

        // Within one calendar year, weeks are compared by week-of-year number. Across a year
        // boundary, only December and January pairs are accepted, in either order, and they count
        // as the same week when the day count of the Period between them is under 7.
        int yearOffset = endTime.getYear() - startTime.getYear();

        if (yearOffset == 0) {
            // Week numbering follows the device's default locale, so whether two days share a week
            // depends on that locale's first day of the week.
            WeekFields weekFields = WeekFields.of(Locale.getDefault());
            int weekOfYear1 = startTime.get(weekFields.weekOfYear());
            int weekOfYear2 = endTime.get(weekFields.weekOfYear());
            return weekOfYear2 == weekOfYear1;
        } else if (yearOffset == 1 && startTime.getMonth() == Month.DECEMBER && endTime.getMonth() == Month.JANUARY) {
            // Example: from December 30 to January 2 the Period is 0 months and 3 days, so getDays
            // returns 3 and the result is true.
            int days = Period.between(startTime.toLocalDate(), endTime.toLocalDate()).getDays();
            return days < 7;
        } else if (yearOffset == -1 && startTime.getMonth() == Month.JANUARY && endTime.getMonth() == Month.DECEMBER) {
            int days = Period.between(endTime.toLocalDate(), startTime.toLocalDate()).getDays();
            return days < 7;
        } else {
            // Any other year gap, or a one-year gap that does not run between December and
            // January, counts as different weeks.
            return false;
        }
    }

}
