/*
 * Checks DateTimeUtil's date and duration formatting under Robolectric. One test checks that the
 * same instant gives the same date whether it is passed in milliseconds or in seconds. The other
 * checks the zero padding and the cap on hours.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateTimeUtilTest {

    @Test
    public void formatDateTakesSecondsAndMillis() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes every field, including seconds and milliseconds, so the timestamp is
        // exactly the minute set next.
        c.clear();
        c.set(2020, Calendar.MARCH, 5, 12, 0);
        long millis = c.getTimeInMillis();
        assertEquals("2020/03/05", DateTimeUtil.formatDate(millis));
        // Dividing by 1000 turns the value into seconds, and formatDate must still give the same
        // day.
        assertEquals("2020/03/05", DateTimeUtil.formatDate(millis / 1000));
        assertEquals("20200305", DateTimeUtil.formatDateCompact(millis / 1000));
    }

    @Test
    public void formatDurationPadsAndCapsHours() {
        assertEquals("00'00", DateTimeUtil.formatDuration(0));
        assertEquals("01'05", DateTimeUtil.formatDuration(65));
        assertEquals("01'01'01", DateTimeUtil.formatDuration(3661));
        // One hundred hours does not fit the two-digit hour field, so the expected result is the
        // largest value it can show.
        assertEquals("99'59'59", DateTimeUtil.formatDuration(100 * 3600));
    }
}
