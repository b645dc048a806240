package lib.self.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.math.RoundingMode;

import lib.self.AppEx;

/**
 * String formatting and colour spans.
 */
public class TextUtil {

    public static final String KEllipsis = "...";

    /**
     * Text longer than maxLen characters is cut to maxLen and followed by "..."; null gives "".
     */
    public static String ellipsisText(String text, int maxLen) {
        if (text == null) {
            return "";
        }
        if (maxLen < 0 || text.length() <= maxLen) {
            return text;
        }
        return text.substring(0, maxLen) + KEllipsis;
    }

    public static String changeTextToEmptyIfNull(String text) {
        return text == null ? "" : text;
    }

    /**
     * At most two decimals, rounded half up, trailing zeros dropped: 85.0 gives "85", 66.666
     * gives "66.67".
     */
    public static String formatDouble(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0";
        }
        BigDecimal bd = new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        if (bd.signum() == 0) {
            return "0";
        }
        return bd.toPlainString();
    }

    /**
     * The same for a numeric string; null, empty or non-numeric text gives "0".
     */
    public static String formatDouble(String value) {
        if (value == null) {
            return "0";
        }
        try {
            return formatDouble(Double.parseDouble(value.trim()));
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /**
     * Colours text[start, end) with the colour resource.
     */
    public static SpannableStringBuilder getColorStringBuilder(String text, @ColorRes int color, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(changeTextToEmptyIfNull(text));
        int s = Math.max(0, Math.min(start, builder.length()));
        int e = Math.max(s, Math.min(end, builder.length()));
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppEx.getCt(), color)), s, e,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Colours text[start, end) with the colour resource (argument order as used by the callers).
     */
    public static CharSequence getSpanColor(String text, int start, int end, @ColorRes int color) {
        return getColorStringBuilder(text, color, start, end);
    }

    /**
     * The characters in reverse order; null gives "".
     */
    public static String getReversString(String text) {
        if (text == null) {
            return "";
        }
        return new StringBuilder(text).reverse().toString();
    }
}
