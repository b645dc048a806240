// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting.utils.ViewPortHandler), which no
// registry serves: the area of the chart view in which the data is drawn (in px), handed to
// value formatters.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    /**
     * Stays empty (all zeros) until setContentRect is called; MPAndroidChart derives this rect
     * from the chart's size and offsets.
     */
    private final RectF mContentRect = new RectF();

    public RectF getContentRect() {
        return mContentRect;
    }

    public void setContentRect(RectF rect) {
        mContentRect.set(rect);
    }
}
