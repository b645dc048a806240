/*
 * Shows a chart value as Java's default float text, so 5f appears as "5.0" and 2.5f as "2.5".
 */
package open.school.app.format;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**自定义柱状图数值显示*/
public class IntValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
