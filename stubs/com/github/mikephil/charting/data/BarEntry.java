// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting.data.BarEntry), which no
// registry serves: one bar, at x with height y.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    /**
     * MPAndroidChart also has BarEntry(x, y) and a stacked form.
     */
    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
