// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting.data.RadarDataSet), which no
// registry serves: one polygon of a radar chart, its line and optional fill.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarDataSet extends DataSet<RadarEntry> implements IRadarDataSet {

    private boolean mDrawFilled;
    private int mFillAlpha = 85;
    private float mLineWidth = 2.5f; // dp
    private boolean mDrawHighlightCircleEnabled;
    private boolean mDrawHighlightIndicators = true;

    public RadarDataSet(List<RadarEntry> entries, String label) {
        super(entries, label);
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public void setFillAlpha(int alpha) {
        mFillAlpha = alpha;
    }

    @Override
    public int getFillAlpha() {
        return mFillAlpha;
    }

    public void setLineWidth(float width) {
        // MPAndroidChart clamps this to 0–10 and converts it to pixels; here it is kept as given.
        mLineWidth = width;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    /** Whether a highlighted value gets a circle drawn on it. */
    public void setDrawHighlightCircleEnabled(boolean enabled) {
        mDrawHighlightCircleEnabled = enabled;
    }

    public boolean isDrawHighlightCircleEnabled() {
        return mDrawHighlightCircleEnabled;
    }

    /** Whether a highlighted value gets cross lines drawn through it. */
    public void setDrawHighlightIndicators(boolean enabled) {
        mDrawHighlightIndicators = enabled;
    }
}
