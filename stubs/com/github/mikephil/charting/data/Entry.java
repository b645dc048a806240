// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting.data.Entry), which no registry
// serves: one value of a chart (x, y) with an optional object the app attaches to it.
package com.github.mikephil.charting.data;

public class Entry {

    /**
     * Fixed here; MPAndroidChart's Entry also has setX and setY.
     */
    private final float mX;
    private final float mY;
    private final Object mData;

    public Entry(float x, float y) {
        this(x, y, null);
    }

    public Entry(float x, float y, Object data) {
        mX = x;
        mY = y;
        mData = data;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public Object getData() {
        return mData;
    }
}
