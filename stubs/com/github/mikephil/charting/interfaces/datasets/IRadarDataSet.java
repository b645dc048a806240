// Stand-in for MPAndroidChart 3.1.0
// (com.github.mikephil.charting.interfaces.datasets.IRadarDataSet), which no registry serves: a
// data set drawn as a polygon on a radar chart.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.RadarEntry;

public interface IRadarDataSet extends IDataSet<RadarEntry> {

    boolean isDrawFilledEnabled();

    int getFillAlpha();

    float getLineWidth();
}
