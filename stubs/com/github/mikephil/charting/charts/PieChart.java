// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting.charts.PieChart), which no
// registry serves: a pie (or ring, with a hole) of the data set's entries, starting at the top and
// going clockwise, each slice its share of the total, with the centre text in the hole and one
// legend entry per slice.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the slices, the hole, the slice texts and the centre text in one drawData pass and does
 * not override getMarkerPosition, so a selected slice never shows a marker here, unlike in
 * MPAndroidChart.
 */
public class PieChart extends Chart<PieData> {

    private boolean mRotationEnabled = true;
    private boolean mDrawEntryLabels = true;
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    private CharSequence mCenterText = "";
    private int mCenterTextColor = Color.BLACK;
    private float mCenterTextSize = 12f;
    private Typeface mCenterTextTypeface = Typeface.DEFAULT;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Whether the pie can be turned by touch; this stand-in never turns it. */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return mRotationEnabled;
    }

    /** Whether each slice shows its entry's label. */
    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /** The hole's radius, in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public float getHoleRadius() {
        return mHoleRadius;
    }

    /** The radius (percent of the pie's) of the half-transparent ring around the hole. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    public float getTransparentCircleRadius() {
        return mTransparentCircleRadius;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    /** In dp. */
    public void setCenterTextSize(float size) {
        mCenterTextSize = size;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        mCenterTextTypeface = typeface;
    }

    @Override
    protected void computeLegend() {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            labels.add(set.getEntryForIndex(i).getLabel());
            colors.add(set.getColor(i));
        }
        mLegend.setEntries(labels, colors);
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        PieDataSet set = mData.getDataSet();
        float radius = Math.min(content.width(), content.height()) / 2f;
        float cx = content.centerX();
        float cy = content.centerY();
        if (radius <= 0f) return;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) total += Math.abs(set.getEntryForIndex(i).getY());

        float[] mid = new float[set.getEntryCount()];
        if (total > 0f) {
            float angle = 270f;
            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float sweep = Math.abs(set.getEntryForIndex(i).getY()) / total * 360f * mPhaseY;
                mid[i] = angle + sweep / 2f;
                if (sweep > 0f) {
                    mPaint.setColor(set.getColor(i));
                    canvas.drawArc(oval, angle, sweep, true, mPaint);
                }
                angle += sweep;
            }
        }
        if (mHoleRadius > 0f) {
            mPaint.setStyle(Paint.Style.FILL);
            if (mTransparentCircleRadius > mHoleRadius) {
                mPaint.setColor(Color.argb(105, 255, 255, 255));
                canvas.drawCircle(cx, cy, radius * mTransparentCircleRadius / 100f, mPaint);
            }
            // The hole is always white and is drawn whenever its radius is above zero;
            // MPAndroidChart also defaults to white but lets the colour be set and the hole be
            // switched off on its own.
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * mHoleRadius / 100f, mPaint);
        }
        if (total > 0f) {
            drawSliceTexts(canvas, set, mid, cx, cy, radius * (1f + mHoleRadius / 100f) / 2f);
        }
        drawCenterText(canvas, cx, cy);
    }

    private void drawSliceTexts(Canvas canvas, PieDataSet set, float[] mid, float cx, float cy,
                                float textRadius) {
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            if (e.getY() == 0f) continue;
            double rad = Math.toRadians(mid[i]);
            float x = cx + (float) (textRadius * Math.cos(rad));
            float y = cy + (float) (textRadius * Math.sin(rad));
            if (set.isDrawValuesEnabled()) {
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                mTextPaint.setColor(set.getValueTextColor());
                canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY(), e, 0,
                        mViewPortHandler), x, y, mTextPaint);
                y += mTextPaint.getTextSize();
            }
            if (mDrawEntryLabels && e.getLabel() != null) {
                // Entry labels are always white at 13 dp here; MPAndroidChart uses the same
                // defaults but lets both be changed.
                mTextPaint.setTextSize(dp(13f));
                mTextPaint.setColor(Color.WHITE);
                canvas.drawText(e.getLabel(), x, y, mTextPaint);
            }
        }
    }

    private void drawCenterText(Canvas canvas, float cx, float cy) {
        if (mCenterText.length() == 0) return;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(dp(mCenterTextSize));
        mTextPaint.setColor(mCenterTextColor);
        mTextPaint.setTypeface(mCenterTextTypeface);
        String[] lines = mCenterText.toString().split("\n");
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float y = cy - lines.length * lineHeight / 2f - fm.ascent;
        for (String line : lines) {
            canvas.drawText(line, cx, y, mTextPaint);
            y += lineHeight;
        }
        mTextPaint.setTypeface(Typeface.DEFAULT);
    }
}
