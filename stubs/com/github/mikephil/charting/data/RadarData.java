// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting.data.RadarData), which no
// registry serves: the data sets (polygons) of a radar chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarData extends ChartData<IRadarDataSet> {

    public RadarData(List<IRadarDataSet> dataSets) {
        super(dataSets);
    }
}
