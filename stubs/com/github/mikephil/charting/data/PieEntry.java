// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting.data.PieEntry), which no
// registry serves: one slice, its size and its label (shown in the legend).
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    private final String mLabel;

    public PieEntry(float value, String label) {
        super(0f, value);
        mLabel = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return mLabel;
    }
}
