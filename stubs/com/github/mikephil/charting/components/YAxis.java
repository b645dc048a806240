// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting.components.YAxis), which no
// registry serves: a vertical axis, on the left or right of a bar chart (on a radar chart, the
// scale of the web). Unless fixed, the top of its range leaves 10% room above the data.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        // MPAndroidChart also leaves 10% below the data unless the minimum is fixed.
        if (!mCustomAxisMax) dataMax += Math.abs(dataMax - dataMin) * 0.1f;
        super.calculate(dataMin, dataMax);
    }
}
