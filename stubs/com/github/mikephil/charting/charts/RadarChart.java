// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting.charts.RadarChart), which no
// registry serves: a web of one spoke per entry index (the first pointing up, going clockwise)
// with an inner ring at each y-axis label, each data set drawn as a polygon whose corner on a
// spoke is its entry's value on the y-axis scale; x-axis labels sit at the spoke ends, y-axis
// labels up the first spoke, one legend entry per data set.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Works out the axis range, web and polygons from the data on every drawData call and does not
 * override getMarkerPosition, so a selected value never shows a marker here, unlike in
 * MPAndroidChart.
 */
public class RadarChart extends Chart<RadarData> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mYAxis = new YAxis();
    private float mWebLineWidth = 2.5f;
    private float mInnerWebLineWidth = 1.5f;
    private int mWebColor = Color.rgb(122, 122, 122);
    private int mWebColorInner = Color.rgb(122, 122, 122);
    private int mWebAlpha = 150;
    private boolean mRotationEnabled = true;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    /** Width (dp) of the spokes. */
    public void setWebLineWidth(float width) {
        mWebLineWidth = width;
    }

    public float getWebLineWidth() {
        return mWebLineWidth;
    }

    /** Width (dp) of the inner rings. */
    public void setWebLineWidthInner(float width) {
        mInnerWebLineWidth = width;
    }

    public float getWebLineWidthInner() {
        return mInnerWebLineWidth;
    }

    public void setWebColor(int color) {
        mWebColor = color;
    }

    public int getWebColor() {
        return mWebColor;
    }

    public void setWebColorInner(int color) {
        mWebColorInner = color;
    }

    public int getWebColorInner() {
        return mWebColorInner;
    }

    /** Alpha (0-255) of the whole web. */
    public void setWebAlpha(int alpha) {
        mWebAlpha = alpha;
    }

    public int getWebAlpha() {
        return mWebAlpha;
    }

    /** Whether the web can be turned by touch; this stand-in never turns it. */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return mRotationEnabled;
    }

    @Override
    protected void computeLegend() {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (IRadarDataSet set : mData.getDataSets()) {
            labels.add(set.getLabel());
            colors.add(set.getColor());
        }
        mLegend.setEntries(labels, colors);
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        int spokes = 0;
        for (IRadarDataSet set : mData.getDataSets()) spokes = Math.max(spokes, set.getEntryCount());
        mYAxis.calculate(mData.getYMin(), mData.getYMax());
        float min = mYAxis.getAxisMinimum();
        float range = mYAxis.getAxisMaximum() - min;
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float labelRoom = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()
                ? (fm.descent - fm.ascent) * 1.5f + dp(mXAxis.getYOffset()) : 0f;
        float radius = Math.min(content.width(), content.height()) / 2f - labelRoom;
        if (radius <= 0f || spokes == 0) return;
        float cx = content.centerX();
        float cy = content.centerY();
        float slice = 360f / spokes;
        float[] yLabels = mYAxis.computeLabels(min, mYAxis.getAxisMaximum());

        // web
        mPaint.setStyle(Paint.Style.STROKE);
        // The web is always drawn here, while MPAndroidChart lets setDrawWeb(false) switch it off.
        mPaint.setColor(mWebColor);
        mPaint.setAlpha(mWebAlpha);
        mPaint.setStrokeWidth(dp(mWebLineWidth));
        for (int i = 0; i < spokes; i++) {
            float[] p = point(cx, cy, radius, 270f + slice * i);
            canvas.drawLine(cx, cy, p[0], p[1], mPaint);
        }
        mPaint.setColor(mWebColorInner);
        mPaint.setAlpha(mWebAlpha);
        mPaint.setStrokeWidth(dp(mInnerWebLineWidth));
        for (float v : yLabels) {
            float r = (v - min) / range * radius;
            if (r > 0f) canvas.drawPath(polygon(cx, cy, spokes, slice, i -> r), mPaint);
        }

        // data sets
        for (IRadarDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            Path path = polygon(cx, cy, set.getEntryCount(), slice * mPhaseX,
                    i -> (set.getEntryForIndex(i).getValue() - min) / range * radius * mPhaseY);
            if (set.isDrawFilledEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, mPaint);
            if (set.isDrawValuesEnabled()) {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                mTextPaint.setColor(set.getValueTextColor());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    RadarEntry e = set.getEntryForIndex(i);
                    float[] p = point(cx, cy, (e.getValue() - min) / range * radius * mPhaseY,
                            270f + slice * mPhaseX * i);
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getValue(), e,
                            mData.getDataSets().indexOf(set), mViewPortHandler),
                            p[0], p[1] - dp(5f), mTextPaint);
                }
            }
        }

        // labels
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            mTextPaint.setColor(mXAxis.getTextColor());
            for (int i = 0; i < spokes; i++) {
                float[] p = point(cx, cy, radius + labelRoom / 2f, 270f + slice * i);
                canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(i, mXAxis),
                        p[0], p[1] - (fm.ascent + fm.descent) / 2f, mTextPaint);
            }
        }
        if (mYAxis.isEnabled() && mYAxis.isDrawLabelsEnabled()) {
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            mTextPaint.setTextSize(dp(mYAxis.getTextSize()));
            mTextPaint.setColor(mYAxis.getTextColor());
            for (float v : yLabels) {
                float y = cy - (v - min) / range * radius;
                canvas.drawText(mYAxis.getValueFormatter().getFormattedValue(v, mYAxis),
                        cx + dp(mYAxis.getXOffset()), y, mTextPaint);
            }
        }
    }

    private interface Radius {
        float at(int index);
    }

    private static Path polygon(float cx, float cy, int corners, float slice, Radius radius) {
        Path path = new Path();
        for (int i = 0; i < corners; i++) {
            float[] p = point(cx, cy, radius.at(i), 270f + slice * i);
            if (i == 0) path.moveTo(p[0], p[1]);
            else path.lineTo(p[0], p[1]);
        }
        path.close();
        return path;
    }

    private static float[] point(float cx, float cy, float r, float angle) {
        double rad = Math.toRadians(angle);
        return new float[]{cx + (float) (r * Math.cos(rad)), cy + (float) (r * Math.sin(rad))};
    }
}
