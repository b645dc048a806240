/*
 * Formats timestamps as Chinese relative display text, and converts between date strings, Dates
 * and formatted output. getTimeText checks its cases in order: within an hour, same day,
 * yesterday, same year, then any other year. Most helpers create a new SimpleDateFormat on each
 * call. getDateFormat instead keeps one per thread through a ThreadLocal, because a shared
 * SimpleDateFormat is not thread-safe. The string-based methods catch parse errors and return a
 * fallback instead of throwing: "" for text, 1 for the comparison and the current time for a Date.
 */
package open.school.app.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import lib.self.utils.TimeUtil;

public class CircleTimeUtil {
    private static final String TAG = "CircleTimeUtil";
    /**
     * One SimpleDateFormat per thread, created lazily by getDateFormat.
     */
    private static ThreadLocal<SimpleDateFormat> sDateLocal = new ThreadLocal<SimpleDateFormat>();

    public static String getTimeText(long sendTime) {
        long now = System.currentTimeMillis();

        long distance = now - sendTime;
        // Example: a distance of 150000 ms is 2 minutes, giving "2分钟前". A future sendTime gives a
        // negative distance, which also lands in this branch. Its minute count is below 1, so it
        // shows "刚刚".
        if (distance < 3600000) {// 小于一小时，显示xx分钟前
            long aa = distance / 1000 / 60;
            if (aa < 1) {
                return "刚刚";
            } else {
                return aa + "分钟前";
            }
        } else if (distance < 0) {
            return "刚刚";
        } else {
            // Same calendar day, compared as yyyyMMdd strings. Example: sent at 09:00, now 15:00,
            // gives "今天 09:00".
            if (getYearMonthDay(now).equals(getYearMonthDay(sendTime))) {
                return "今天 " + getTime(sendTime);
            }
            // 调用方法判断是否为昨天
            try {
                // isYesterday parses its argument with yyyy-MM-dd. On a ParseException the trace
                // is printed and the code falls through to the year check.
                if (isYesterday(TimeUtil.getDate(sendTime))) {
                    return "昨天 " + getTime(sendTime);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // 调用方法判断是否为今年，格式为01月9日 12:00
            int nowYear = getYear(now);
            int sendYear = getYear(sendTime);
            // The same year is shown as "MM月dd日 HH:mm", and any other year as "yyyy-MM-dd HH:mm".
            if (nowYear == sendYear) {
                return getMonthDayTime(sendTime);
            } else if (nowYear != sendYear) {
                return getFullTime(sendTime);
            }
        }
        return "";
    }

    public static int getYear(long time) {
        // Uses the default locale and time zone, like the other new SimpleDateFormat calls in this
        // class.
        String dateStr = new SimpleDateFormat("yyyy").format(new Date(time));
        return Integer.valueOf(dateStr);
    }

    public static String getYearMonthDay(long time) {
        return new SimpleDateFormat("yyyyMMdd").format(new Date(time));
    }

    public static String getMonthDayTime(long time) {
        return new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(time));
    }

    public static String getFullTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    public static String getFullDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    public static String getTime(long time) {
        return new SimpleDateFormat("HH:mm").format(new Date(time));
    }

    /**
     * 判断是否为昨天
     *
     * @param day yyyy-MM-dd 格式的日期
     */
    public static boolean isYesterday(String day) throws ParseException {
        boolean b = false;
        Calendar lastDate = Calendar.getInstance();
        lastDate.setTime(new Date(System.currentTimeMillis()));// 设置为当前系统时间
        Calendar nowDate = Calendar.getInstance();
        // DateFormat.parse reads from the start of the string and may ignore trailing text, so a
        // longer string that begins with yyyy-MM-dd is accepted.
        nowDate.setTime(getDateFormat().parse(day));
        // 只比较同一年内的日期
        if (nowDate.get(Calendar.YEAR) == lastDate.get(Calendar.YEAR)) {
            int s = nowDate.get(Calendar.DAY_OF_YEAR) - lastDate.get(Calendar.DAY_OF_YEAR);
            if (s == -1) {
                b = true;
            }
        }
        return b;
    }

    /**
     * 判断是否为今日
     *
     * @param day yyyy-MM-dd 格式开头的日期
     * @return true今天 false不是
     * @throws ParseException 转换异常
     */
    public static boolean isToday(String day) throws ParseException {
        boolean b = false;
        Calendar lastDate = Calendar.getInstance();
        lastDate.setTime(new Date(System.currentTimeMillis()));// 设置为当前系统时间
        Calendar nowDate = Calendar.getInstance();
        nowDate.setTime(getDateFormat().parse(day));
        // 只比较同一年内的日期
        if (nowDate.get(Calendar.YEAR) == lastDate.get(Calendar.YEAR)) {
            // A difference of 0 means the same day. Any other value, or a different year, leaves b
            // false.
            int s = nowDate.get(Calendar.DAY_OF_YEAR) - lastDate.get(Calendar.DAY_OF_YEAR);
            if (s == 0) {
                b = true;
            }
        }
        return b;
    }

    public static SimpleDateFormat getDateFormat() {
        // The first call on each thread creates that thread's instance. Later calls on the same
        // thread reuse it.
        if (null == sDateLocal.get()) {
            sDateLocal.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return sDateLocal.get();
    }

    public static String strToDateString(String str, String format) {
        // The input must be in "yyyy-MM-dd HH:mm:ss" form. It is re-emitted in the caller's
        // format, and unparsable input yields "".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = sdf.parse(str);
            sdf = new SimpleDateFormat(format);
            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String StringDateFormat(String format, String strdate) {
        // format的格式可以任意
        if (TextUtils.isEmpty(format)) {
            // With three y letters, SimpleDateFormat still prints and parses four-digit years in
            // full, so this default behaves like "yyyy-MM-dd HH:mm:ss".
            format = "yyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sDateFormat = new SimpleDateFormat(format);
        try {
            Date date = sDateFormat.parse(strdate);
            // Parses and re-formats with the same pattern, so the output is the input normalized
            // to that pattern. Any failure, including a null strdate, returns "".
            return sDateFormat.format(date);

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    public static int compareTimeWithCurrent(String format, String strDate) {
        // 比较时间大小 当前时间>传入时间返回1，相等返回0，小于返回-1
        if (TextUtils.isEmpty(format)) {
            format = "yyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sDateFormat = new SimpleDateFormat(format);
        try {
            Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
            Date setDate = sDateFormat.parse(strDate);

            // Date.compareTo gives a negative value, 0 or a positive value for earlier, equal or
            // later.
            return curDate.compareTo(setDate);

        } catch (Exception e) {
            e.printStackTrace();
            // On a parse failure the method reports 1, the same result as "current time is later".
            return 1;
        }

    }

    public static String getCurrentWitchFormat(String format) {
        if (TextUtils.isEmpty(format)) {
            format = "yyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sDateFormat = new SimpleDateFormat(format);
        try {
            // The current time is rendered with the given pattern, or with the "yyy-MM-dd
            // HH:mm:ss" default when the pattern is empty.
            return sDateFormat.format(new Date(System.currentTimeMillis()));

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    public static Date stringToDateWitchFormat(String format, String date) {
        if (TextUtils.isEmpty(format)) {
            format = "yyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sDateFormat = new SimpleDateFormat(format);
        try {

            return sDateFormat.parse(date);

        } catch (Exception e) {
            e.printStackTrace();
            // On a parse failure the current time is returned, which a caller cannot tell apart
            // from valid input that means "now".
            return new Date(System.currentTimeMillis());
        }

    }
}
