// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting.data.PieDataSet), which no
// registry serves: the slices of a pie.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }
}
