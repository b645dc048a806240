// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting.charts.Chart), which no registry
// serves: the base of the chart views. It holds the data, description, legend and marker, leaves
// room for the legend and the extra offsets, draws the legend and lets the subclass draw the data
// in the rest, and runs the appear animation (phases 0 to 1, which the subclasses scale by).
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Lays the chart out again on every onDraw, taking the legend's room from the content rect before
 * drawData sees it; MPAndroidChart instead works out its offsets once per data change and keeps
 * them.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    /**
     * Only returned by getDescription: onDraw never draws it, unlike MPAndroidChart, which draws
     * an enabled description label in the lower right corner.
     */
    private final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected MarkerView mMarker;
    protected Highlight mHighlight;
    protected boolean mHighlightPerTapEnabled = true;
    private float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Sets the data to draw and clears the selection; the legend follows the new data. */
    public void setData(T data) {
        mData = data;
        mHighlight = null;
        if (data != null) {
            computeLegend();
        }
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** Room (dp) kept free on each side of the chart. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottom = offset;
    }

    /** Whether a tap selects the value under it. */
    public void setHighlightPerTapEnabled(boolean enabled) {
        // Only stored, since nothing here reads it or handles touch, so mHighlight is never set by
        // a tap; in MPAndroidChart a tap highlights the touched value when this is on.
        mHighlightPerTapEnabled = enabled;
    }

    /** The view shown at the selected value. */
    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animateXY(durationMillisX, durationMillisY, null);
    }

    /** Animates the data in: x and y phases go from 0 to 1 over the durations. */
    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingFunction easing) {
        TimeInterpolator interpolator = easing != null ? easing : input -> input;
        ValueAnimator x = ValueAnimator.ofFloat(0f, 1f);
        x.setDuration(durationMillisX);
        x.setInterpolator(interpolator);
        x.addUpdateListener(a -> {
            mPhaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        ValueAnimator y = ValueAnimator.ofFloat(0f, 1f);
        y.setDuration(durationMillisY);
        y.setInterpolator(interpolator);
        y.addUpdateListener(a -> {
            mPhaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        mPhaseX = 0f;
        mPhaseY = 0f;
        x.start();
        y.start();
    }

    /** Fills the legend entries from the data. */
    protected abstract void computeLegend();

    /** Draws the data inside the content area (px). */
    protected abstract void drawData(Canvas canvas, RectF content);

    /** Where the marker of the selected value goes, or null. */
    protected float[] getMarkerPosition(Highlight highlight) {
        // Always null in this stub, so no marker is drawn unless a subclass overrides this;
        // MPAndroidChart takes the position from the highlight's draw coordinates.
        return null;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(dp(12f));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        RectF content = new RectF(getPaddingLeft() + dp(mExtraLeft), getPaddingTop() + dp(mExtraTop),
                getWidth() - getPaddingRight() - dp(mExtraRight),
                getHeight() - getPaddingBottom() - dp(mExtraBottom));
        drawLegend(canvas, content);
        mViewPortHandler.setContentRect(content);
        drawData(canvas, content);
        if (mMarker != null && mHighlight != null) {
            float[] pos = getMarkerPosition(mHighlight);
            if (pos != null) {
                mMarker.draw(canvas, pos[0], pos[1]);
            }
        }
    }

    /** Draws the legend at its place and, unless drawn inside, takes its room from the content. */
    private void drawLegend(Canvas canvas, RectF content) {
        Legend l = mLegend;
        List<String> labels = l.getLabels();
        if (!l.isEnabled() || labels.isEmpty()) return;
        mTextPaint.setTextSize(dp(l.getTextSize()));
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float form = dp(l.getFormSize());
        float formToText = dp(5f);
        boolean vertical = l.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float width = 0f;
        float height;
        for (String label : labels) {
            float w = form + formToText + mTextPaint.measureText(label == null ? "" : label);
            width = vertical ? Math.max(width, w) : width + w;
        }
        if (vertical) {
            height = labels.size() * lineHeight + (labels.size() - 1) * dp(l.getYEntrySpace());
        } else {
            width += (labels.size() - 1) * dp(l.getXEntrySpace());
            height = lineHeight;
        }
        float xOff = dp(l.getXOffset());
        float yOff = dp(l.getYOffset());
        float left;
        switch (l.getHorizontalAlignment()) {
            case LEFT: left = content.left + xOff; break;
            case RIGHT: left = content.right - xOff - width; break;
            default: left = content.centerX() - width / 2f; break;
        }
        float top;
        switch (l.getVerticalAlignment()) {
            case TOP: top = content.top + yOff; break;
            case BOTTOM: top = content.bottom - yOff - height; break;
            default: top = content.centerY() - height / 2f; break;
        }
        float x = left;
        float y = top;
        for (int i = 0; i < labels.size(); i++) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(l.getColors().get(i));
            float cy = y + lineHeight / 2f;
            if (l.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + form / 2f, cy, form / 2f, mPaint);
            } else {
                canvas.drawRect(x, cy - form / 2f, x + form, cy + form / 2f, mPaint);
            }
            String label = labels.get(i) == null ? "" : labels.get(i);
            mTextPaint.setColor(l.getTextColor());
            canvas.drawText(label, x + form + formToText, y - fm.ascent, mTextPaint);
            if (vertical) {
                y += lineHeight + dp(l.getYEntrySpace());
            } else {
                x += form + formToText + mTextPaint.measureText(label) + dp(l.getXEntrySpace());
            }
        }
        if (l.isDrawInsideEnabled()) return;
        if (vertical && l.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
            content.right -= width + 2 * xOff;
        } else if (vertical && l.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
            content.left += width + 2 * xOff;
        } else if (l.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            content.top += height + 2 * yOff;
        } else {
            content.bottom -= height + 2 * yOff;
        }
    }
}
