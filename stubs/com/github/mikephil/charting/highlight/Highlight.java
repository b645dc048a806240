// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting.highlight.Highlight), which no
// registry serves: the value the user selected on a chart (its x and y and its data set).
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float mX;
    private final float mY;
    private final int mDataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        mX = x;
        mY = y;
        mDataSetIndex = dataSetIndex;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public boolean equalTo(Highlight h) {
        // MPAndroidChart also compares the stack and data indexes.
        return h != null && h.mX == mX && h.mDataSetIndex == mDataSetIndex;
    }
}
