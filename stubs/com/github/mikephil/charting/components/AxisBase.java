// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting.components.AxisBase), which no
// registry serves: an axis's range, labels (how many, at which values, their text through the
// value formatter) and lines (widths in dp).
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase extends ComponentBase {

    private IAxisValueFormatter mValueFormatter;
    private boolean mDrawGridLines = true;
    private boolean mDrawLabels = true;
    private boolean mGranularityEnabled;
    private float mGranularity = 1f;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private float mLabelInterval = 1f;
    private int mAxisLineColor = Color.GRAY;
    private float mAxisLineWidth = 1f;
    /**
     * MPAndroidChart's default grid colour is Color.GRAY, the same as its axis line.
     */
    private int mGridColor = Color.rgb(220, 220, 220);
    protected boolean mCustomAxisMin;
    protected boolean mCustomAxisMax;
    protected float mAxisMinimum;
    protected float mAxisMaximum;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /** Without a formatter set, labels show as many decimals as the label step needs. */
    public IAxisValueFormatter getValueFormatter() {
        if (mValueFormatter == null) {
            mValueFormatter = new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    int decimals = mLabelInterval >= 1f || mLabelInterval <= 0f ? 0
                            : (int) Math.ceil(-Math.log10(mLabelInterval));
                    StringBuilder pattern = new StringBuilder("###,###,##0");
                    if (decimals > 0) pattern.append('.');
                    for (int i = 0; i < decimals; i++) pattern.append('0');
                    return new DecimalFormat(pattern.toString()).format(value);
                }
            };
        }
        return mValueFormatter;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    /** With granularity on, labels are never closer than the granularity (1 by default). */
    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /** With force, exactly count labels from the minimum to the maximum, evenly spaced. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setAxisLineWidth(float width) {
        mAxisLineWidth = width;
    }

    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    /** Fixes the lower end of the axis; otherwise it follows the data. */
    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    /** Fixes the upper end of the axis; otherwise it follows the data. */
    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** Sets the range from the data, keeping the ends that were fixed. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        // A zero range here moves only a free end by 1 (0..0 gives 0..1), whereas MPAndroidChart
        // widens both ends and gives -1..1.
        if (max <= min) {
            if (!mCustomAxisMax) max = min + 1f;
            else if (!mCustomAxisMin) min = max - 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    /** The values that get a label between min and max. */
    public float[] computeLabels(float min, float max) {
        float range = max - min;
        // MPAndroidChart draws no labels for an empty range; here the minimum still gets one.
        if (range <= 0f) {
            mLabelInterval = 1f;
            return new float[]{min};
        }
        if (mForceLabels) {
            float step = range / (mLabelCount - 1);
            mLabelInterval = step;
            float[] values = new float[mLabelCount];
            for (int i = 0; i < mLabelCount; i++) values[i] = min + step * i;
            return values;
        }
        float step = roundStep(range / mLabelCount);
        if (mGranularityEnabled && step < mGranularity) step = mGranularity;
        mLabelInterval = step;
        double first = Math.ceil(min / step) * step;
        int n = 0;
        for (double v = first; v <= max + step * 1e-4; v += step) n++;
        float[] values = new float[n];
        for (int i = 0; i < n; i++) values[i] = (float) (first + step * i);
        return values;
    }

    /** Rounds a step up to 1, 2 or 5 times a power of ten. */
    private static float roundStep(float raw) {
        // MPAndroidChart rounds a step up only when its leading digit is above 5, and then to the
        // next power of ten, so a step of 16.7 stays 16.7 there but becomes 20 here.
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double r = raw / magnitude;
        double step = r > 5 ? 10 : r > 2 ? 5 : r > 1 ? 2 : 1;
        return (float) (step * magnitude);
    }
}
