package lib.self.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reformats the server's date strings ("yyyy-MM-dd HH:mm:ss", also accepted without seconds or
 * without the time, or with fractions of a second) for display. Null or unparseable input
 * gives "".
 */
public class TimeUtil {

    private static final String[] KServerPatterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private static Date parse(String date) {
        if (date == null) {
            return null;
        }
        // "2020-11-05T08:30:00" and "2020-11-05 08:30:00.0" are read as "2020-11-05 08:30:00"
        String d = date.trim().replace('T', ' ');
        if (d.length() > KServerPatterns[0].length()) {
            d = d.substring(0, KServerPatterns[0].length());
        }
        for (String pattern : KServerPatterns) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
            sdf.setLenient(false);
            try {
                if (d.length() == pattern.length()) {
                    return sdf.parse(d);
                }
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static String reformat(String date, String pattern) {
        Date d = parse(date);
        return d == null ? "" : format(d.getTime(), pattern);
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * "2020-11-05 08:30:00" gives "2020-11-05".
     */
    public static String dateToYMDDigital(String date) {
        return reformat(date, "yyyy-MM-dd");
    }

    /**
     * "2020-11-05 08:30:00" gives "2020-11-05 08:30".
     */
    public static String dateToYMDHMDigital(String date) {
        return reformat(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * "2020-11-05 08:30:00" gives "08:30".
     */
    public static String dateToHMDigital(String date) {
        return reformat(date, "HH:mm");
    }

    /**
     * The date part, "yyyy-MM-dd" (used as the start/end date of a date picker).
     */
    public static String dateToYYYYMMDD(String date) {
        return reformat(date, "yyyy-MM-dd");
    }

    /**
     * "yyyy-MM-dd" of a time in milliseconds.
     */
    public static String getDate(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    /**
     * "HH:mm" of a time in milliseconds.
     */
    public static String getHourAndMinutes(long millis) {
        return format(millis, "HH:mm");
    }
}
