/*
 * Checks phone numbers against one precompiled pattern. Masks the middle of phone and ID-card
 * numbers through a shared helper that keeps a fixed number of leading and trailing characters.
 */
package open.school.app.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 手机号、身份证号
 */
public class NumberUtil {

    // 11位，1开头，第二位3-9
    private static final Pattern KPhone = Pattern.compile("^1[3-9]\\d{9}$");

    private NumberUtil() {
    }

    public static boolean isPhoneNumber(String phone) {
        // Null or empty input fails before the matcher runs. matches() needs the whole text to
        // fit, so 1381234888 (10 digits) and 12812348888 (second digit 2) both fail.
        return !TextUtils.isEmpty(phone) && KPhone.matcher(phone).matches();
    }

    /**
     * 13812348888 -> 138****8888; a shorter text is returned as it is.
     */
    public static String hidePhoneNumberMid(String phone) {
        return hideMid(phone, 3, 4);
    }

    /**
     * Keeps the first 6 and the last 4 characters (region and check part), the birth date and
     * order code become '*'; a shorter text is returned as it is.
     */
    public static String hideIdCardNumberMid(String idCard) {
        return hideMid(idCard, 6, 4);
    }

    private static String hideMid(String s, int head, int tail) {
        // Text of exactly head + tail characters also comes back unchanged, because there is
        // nothing left to mask. For example, a 7-character text with 3 + 4 is returned as is.
        if (s == null || s.length() <= head + tail) {
            return s;
        }
        StringBuilder sb = new StringBuilder(s.length());
        sb.append(s, 0, head);
        // Each character between the head and the tail becomes one '*', so the length is kept.
        // With 11 characters and 3 + 4, the result has 4 stars.
        for (int i = head; i < s.length() - tail; i++) {
            sb.append('*');
        }
        sb.append(s, s.length() - tail, s.length());
        return sb.toString();
    }
}
