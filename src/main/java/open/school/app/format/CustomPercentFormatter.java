/*
 * Shows a chart value as a whole-number percentage; the int cast drops the fraction, so 42.7f
 * becomes "42%".
 */
package open.school.app.format;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**百分号显示的格式化类*/
public class CustomPercentFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float v) {
        return (int)v+"%";
    }
}
