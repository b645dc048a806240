// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting.charts.BarChart), which no
// registry serves: bars from 0 to each entry's y at its x, between a left and a right y axis and
// under (or over) the x axis, with value texts, axis labels and lines. When the x range is wider
// than the visible maximum, a horizontal drag scrolls it; a tap selects the bar under it and shows
// the marker there (a second tap on it clears the selection). Zooming is not supported.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends Chart<BarData> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;
    private int mMaxVisibleCount = 100;
    private boolean mPinchZoom;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mDrawGridBackground;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;

    /** Where the bars were last drawn: the plot area (px) and the x range shown in it. */
    private final RectF mPlot = new RectF();
    private float mVisibleFrom;
    private float mVisibleRange;
    /** Left end of the visible x range, or NaN for the start of the data. */
    private float mScrollX = Float.NaN;
    private float mDownX;
    private float mLastX;
    private boolean mDragging;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Whether a grey bar fills the full height behind each bar. */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    /** Value texts above the bar tops, or inside them. */
    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /** Value texts are drawn only while there are fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public void setPinchZoom(boolean enabled) {
        // Stored only: this stub never zooms, unlike the library, where pinch zoom scales both
        // axes together when this is on.
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    /** Shows at most this much of the x range at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    @Override
    public void setData(BarData data) {
        mScrollX = Float.NaN;
        super.setData(data);
    }

    @Override
    protected void computeLegend() {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (BarDataSet set : mData.getDataSets()) {
            labels.add(set.getLabel());
            colors.add(set.getColor());
        }
        mLegend.setEntries(labels, colors);
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        float half = mData.getBarWidth() / 2f;
        // In this stub the x range is always widened by half a bar at each end, unlike the
        // library, which does that only after setFitBars(true); by default it ends the axis at the
        // first and last x and cuts the outer bars in half.
        float fromX = mData.getXMin() - half;
        float toX = mData.getXMax() + half;
        mXAxis.calculate(fromX, toX);
        mVisibleRange = Math.min(mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum(), mVisibleXRangeMaximum);
        float start = Float.isNaN(mScrollX) ? mXAxis.getAxisMinimum() : mScrollX;
        mVisibleFrom = Math.max(mXAxis.getAxisMinimum(), Math.min(start, mXAxis.getAxisMaximum() - mVisibleRange));
        // The y range always includes 0 in this stub, unlike the library, whose axes follow the
        // data's own minimum and maximum, per axis dependency, unless an axis minimum or maximum
        // is set.
        float yMin = Math.min(0f, mData.getYMin());
        float yMax = Math.max(0f, mData.getYMax());
        mAxisLeft.calculate(yMin, yMax);
        mAxisRight.calculate(yMin, yMax);
        float[] leftLabels = mAxisLeft.computeLabels(mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum());
        float[] rightLabels = mAxisRight.computeLabels(mAxisRight.getAxisMinimum(), mAxisRight.getAxisMaximum());
        float[] xLabels = mXAxis.computeLabels(mVisibleFrom, mVisibleFrom + mVisibleRange);

        // room for the axis labels
        mPlot.set(content);
        mPlot.left += yAxisWidth(mAxisLeft, leftLabels);
        mPlot.right -= yAxisWidth(mAxisRight, rightLabels);
        float xHeight = xAxisHeight(xLabels);
        // Any position other than BOTTOM is laid out as the top in this stub, unlike the library,
        // which gives its both-sided and inside-chart positions their own layout.
        if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) mPlot.bottom -= xHeight;
        else mPlot.top += xHeight;
        if (mPlot.width() <= 0f || mPlot.height() <= 0f) return;

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mPlot, mPaint);
        }
        drawGrid(canvas, leftLabels, xLabels);

        int save = canvas.save();
        canvas.clipRect(mPlot);
        drawBars(canvas, half);
        canvas.restoreToCount(save);
        drawValues(canvas, half);

        drawAxisLines(canvas);
        drawYLabels(canvas, mAxisLeft, leftLabels);
        drawYLabels(canvas, mAxisRight, rightLabels);
        drawXLabels(canvas, xLabels);
    }

    private float px(float x) {
        return mPlot.left + (x - mVisibleFrom) / mVisibleRange * mPlot.width();
    }

    private float py(float y, YAxis axis) {
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        return mPlot.bottom - (y - axis.getAxisMinimum()) / range * mPlot.height();
    }

    private boolean drawsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float yAxisWidth(YAxis axis, float[] labels) {
        if (!drawsLabels(axis) || axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART) {
            return 0f;
        }
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0f;
        for (float v : labels) {
            width = Math.max(width, mTextPaint.measureText(axis.getValueFormatter().getFormattedValue(v, axis)));
        }
        return width + 2 * dp(axis.getXOffset());
    }

    private float xAxisHeight(float[] labels) {
        if (!drawsLabels(mXAxis)) return 0f;
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float width = 0f;
        for (float v : labels) {
            width = Math.max(width, mTextPaint.measureText(mXAxis.getValueFormatter().getFormattedValue(v, mXAxis)));
        }
        double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
        float rotated = (float) (Math.abs(width * Math.sin(angle)) + Math.abs(textHeight * Math.cos(angle)));
        return rotated + dp(mXAxis.getYOffset());
    }

    private void drawGrid(Canvas canvas, float[] yLabels, float[] xLabels) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f));
        // Horizontal grid lines come only from the left axis in this stub, unlike the library,
        // which also draws the right axis's grid lines when that axis is enabled with grid lines
        // on.
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            mPaint.setColor(mAxisLeft.getGridColor());
            for (float v : yLabels) {
                float y = py(v, mAxisLeft);
                canvas.drawLine(mPlot.left, y, mPlot.right, y, mPaint);
            }
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(mXAxis.getGridColor());
            for (float v : xLabels) {
                float x = px(v);
                canvas.drawLine(x, mPlot.top, x, mPlot.bottom, mPaint);
            }
        }
    }

    private void drawBars(Canvas canvas, float half) {
        mPaint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = px(e.getX() - half);
                float right = px(e.getX() + half);
                if (right < mPlot.left || left > mPlot.right) continue;
                if (mDrawBarShadow) {
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, mPlot.top, right, mPlot.bottom, mPaint);
                }
                mPaint.setColor(set.getColor(i));
                // Every set is scaled against the left axis in this stub, unlike the library,
                // which uses the right axis for sets whose axis dependency is RIGHT.
                float top = py(e.getY() * mPhaseY, mAxisLeft);
                float base = py(0f, mAxisLeft);
                canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), mPaint);
            }
        }
    }

    private void drawValues(Canvas canvas, float half) {
        // The limit is not scaled in this stub, unlike the library, which compares against the
        // maximum times the horizontal scale, so a narrowed visible range there can bring the
        // value texts back.
        if (mData.getEntryCount() >= mMaxVisibleCount) return;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            BarDataSet set = mData.getDataSetByIndex(s);
            if (!set.isDrawValuesEnabled()) continue;
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setColor(set.getValueTextColor());
            float gap = dp(4.5f);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float x = px(e.getX());
                if (x < mPlot.left || x > mPlot.right) continue;
                float top = py(e.getY() * mPhaseY, mAxisLeft);
                // In this stub negative bars put their text on the same side of the bar end as
                // positive ones, unlike the library, which flips the offset for negative values so
                // the text stays outside, or inside, the bar.
                float y = mDrawValueAboveBar ? top - gap : top + gap + mTextPaint.getTextSize();
                canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY(), e, s,
                        mViewPortHandler), x, y, mTextPaint);
            }
        }
    }

    private void drawAxisLines(Canvas canvas) {
        mPaint.setStyle(Paint.Style.STROKE);
        if (mXAxis.isEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            mPaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? mPlot.bottom : mPlot.top;
            canvas.drawLine(mPlot.left, y, mPlot.right, y, mPaint);
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) continue;
            mPaint.setColor(axis.getAxisLineColor());
            mPaint.setStrokeWidth(dp(axis.getAxisLineWidth()));
            float x = axis == mAxisLeft ? mPlot.left : mPlot.right;
            canvas.drawLine(x, mPlot.top, x, mPlot.bottom, mPaint);
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, float[] labels) {
        if (!drawsLabels(axis)) return;
        boolean left = axis == mAxisLeft;
        boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        float off = dp(axis.getXOffset());
        float x = left ? (inside ? mPlot.left + off : mPlot.left - off)
                : (inside ? mPlot.right - off : mPlot.right + off);
        mTextPaint.setTextAlign(left != inside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (float v : labels) {
            float y = py(v, axis) - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(axis.getValueFormatter().getFormattedValue(v, axis), x, y, mTextPaint);
        }
    }

    private void drawXLabels(Canvas canvas, float[] labels) {
        if (!drawsLabels(mXAxis)) return;
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float y = bottom ? mPlot.bottom + dp(mXAxis.getYOffset()) - fm.ascent
                : mPlot.top - dp(mXAxis.getYOffset()) - fm.descent;
        float angle = mXAxis.getLabelRotationAngle();
        for (float v : labels) {
            float x = px(v);
            if (x < mPlot.left - 1f || x > mPlot.right + 1f) continue;
            String text = mXAxis.getValueFormatter().getFormattedValue(v, mXAxis);
            int save = canvas.save();
            if (angle != 0f) {
                // turned about the label's near end, so it reaches away from the axis
                mTextPaint.setTextAlign(bottom == (angle > 180f) ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.rotate(angle, x, y);
            }
            canvas.drawText(text, x, y, mTextPaint);
            canvas.restoreToCount(save);
        }
    }

    @Override
    protected float[] getMarkerPosition(Highlight highlight) {
        if (mVisibleRange <= 0f) return null;
        return new float[]{px(highlight.getX()), py(highlight.getY() * mPhaseY, mAxisLeft)};
    }

    /** The entry of the bar at x (px), or null. */
    private BarEntry entryAt(float x, int[] dataSetIndex) {
        if (mData == null || mVisibleRange <= 0f || mPlot.width() <= 0f) return null;
        float value = mVisibleFrom + (x - mPlot.left) / mPlot.width() * mVisibleRange;
        float half = mData.getBarWidth() / 2f;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            BarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                // Only a tap within a bar's width finds that bar in this stub, unlike the library,
                // which picks the nearest bar even for a tap in the gap between bars.
                if (Math.abs(e.getX() - value) <= half) {
                    dataSetIndex[0] = s;
                    return e;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float total = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
                if (!mDragging && Math.abs(event.getX() - mDownX)
                        > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mDragging = total > mVisibleRange;
                    if (mDragging && getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mDragging && mPlot.width() > 0f) {
                    mScrollX = mVisibleFrom - (event.getX() - mLastX) / mPlot.width() * mVisibleRange;
                    invalidate();
                }
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging && Math.abs(event.getX() - mDownX)
                        <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    if (mHighlightPerTapEnabled) {
                        tapAt(event.getX());
                    }
                    performClick();
                }
                // Scrolling stops when the finger lifts in this stub, unlike the library, which by
                // default keeps a fling moving with deceleration.
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void tapAt(float x) {
        int[] dataSetIndex = new int[1];
        BarEntry e = entryAt(x, dataSetIndex);
        Highlight h = e == null ? null : new Highlight(e.getX(), e.getY(), dataSetIndex[0]);
        if (h != null && h.equalTo(mHighlight)) h = null;
        mHighlight = h;
        if (h != null && mMarker != null) {
            mMarker.refreshContent(e, h);
        }
        invalidate();
    }
}
