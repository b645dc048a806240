// Stand-in for MPAndroidChart 3.1.0
// (com.github.mikephil.charting.formatter.IndexAxisValueFormatter), which no registry serves:
// labels an axis value with the string at that index (rounded), or "" outside the array.
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter extends ValueFormatter {

    private String[] mValues = new String[0];

    public void setValues(String[] values) {
        mValues = values == null ? new String[0] : values;
    }

    @Override
    public String getFormattedValue(float value) {
        // MPAndroidChart also gives "" when rounding changed the index, so 1.6 gives "" there but
        // entry 2 here.
        int index = Math.round(value);
        return index >= 0 && index < mValues.length && mValues[index] != null ? mValues[index] : "";
    }
}
