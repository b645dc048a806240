/*
 * Feeds one server timestamp through each TimeUtil reformatter and checks the output, then tries
 * date-only, null and unparsable input.
 */
package lib.self.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The server sends "yyyy-MM-dd HH:mm:ss"; lists show dates, date-times and times from it, and the
 * date pickers read "yyyy-MM-dd" back.
 */
public class TimeUtilTest {

    @Test
    public void reformatsServerDates() {
        String server = "2020-11-05 08:30:00";
        assertEquals("2020-11-05", TimeUtil.dateToYMDDigital(server));
        assertEquals("2020-11-05 08:30", TimeUtil.dateToYMDHMDigital(server));
        assertEquals("08:30", TimeUtil.dateToHMDigital(server));
        assertEquals("2020-11-05", TimeUtil.dateToYYYYMMDD(server));
        // Date-only input is accepted by the date reformatter and comes back unchanged.
        assertEquals("2020-11-05", TimeUtil.dateToYMDDigital("2020-11-05"));
        // Null and unparsable input both give an empty string instead of an exception.
        assertEquals("", TimeUtil.dateToYMDHMDigital(null));
        assertEquals("", TimeUtil.dateToHMDigital("not a date"));
    }
}
