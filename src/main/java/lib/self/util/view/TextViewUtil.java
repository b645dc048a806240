/*
 * Helpers that restyle a TextView or limit its input length.
 */
package lib.self.util.view;

import android.graphics.Paint;
import android.text.InputFilter;
import android.widget.TextView;

public class TextViewUtil {
    public static void setTextViewUnderLine(final TextView aTextView) {
        // setFlags replaces every paint flag, so flags set earlier are dropped.
        aTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    public static void resetTextViewFlag(final TextView aTextView) {
        // Leaves only DEV_KERN_TEXT_FLAG, clearing underline and anti-aliasing.
        aTextView.getPaint().setFlags(Paint.DEV_KERN_TEXT_FLAG);
    }

    //XML实现可以通过android:maxLength="2"
    public static void limitInputCount(final TextView aTextView, final int aMaxCount) {
        // Replaces any filters already on the view with this single length filter.
        aTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(aMaxCount)});
    }
}
