// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting.formatter.ValueFormatter), which
// no registry serves: the text of axis labels (getFormattedValue(float, AxisBase)) and of drawn
// values (getFormattedValue(float, Entry, int, ViewPortHandler)); both fall back to
// getFormattedValue(float) unless a subclass overrides them.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * MPAndroidChart's ValueFormatter also has getAxisLabel, getBarLabel, getPieLabel and similar
 * methods, absent here.
 */
public abstract class ValueFormatter implements IAxisValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                    ViewPortHandler viewPortHandler) {
        return getFormattedValue(value);
    }
}
