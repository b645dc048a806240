// Stand-in for CircleProgressBar 1.x (com.dinuscxj.progressbar.CircleProgressBar), which no registry
// serves: a ring that fills clockwise from the top with the progress (0..100) and shows it as "NN%"
// in the middle. Colours and sizes come from the progress_* attributes (res/values/stubs.xml).
package com.dinuscxj.progressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import open.school.app.R;

public class CircleProgressBar extends View {
    /**
     * The maximum is fixed at 100 in this stub, unlike the library, where setMax changes it.
     */
    private static final int MAX = 100;

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private int mProgress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        float strokeWidth = ta.getDimension(R.styleable.CircleProgressBar_progress_stroke_width, 4 * density);
        // Only the start colour is read here, so the arc is one solid colour, unlike the library,
        // which shades it from progress_start_color to progress_end_color.
        mProgressPaint.setColor(ta.getColor(R.styleable.CircleProgressBar_progress_start_color, Color.parseColor("#00BB72")));
        mRingPaint.setColor(ta.getColor(R.styleable.CircleProgressBar_progress_background_color, Color.parseColor("#E6E6E6")));
        mTextPaint.setColor(ta.getColor(R.styleable.CircleProgressBar_progress_text_color, Color.parseColor("#333333")));
        mTextPaint.setTextSize(ta.getDimension(R.styleable.CircleProgressBar_progress_text_size, 12 * density));
        ta.recycle();
        for (Paint p : new Paint[]{mRingPaint, mProgressPaint}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(strokeWidth);
            p.setStrokeCap(Paint.Cap.ROUND);
        }
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    /** wrap_content gives a 48dp ring. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mRingPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        mArcRect.set(cx - size / 2 + half, cy - size / 2 + half, cx + size / 2 - half, cy + size / 2 - half);
        canvas.drawArc(mArcRect, 0, 360, false, mRingPaint);
        canvas.drawArc(mArcRect, -90, 360f * mProgress / MAX, false, mProgressPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        canvas.drawText(mProgress + "%", cx, cy - (fm.ascent + fm.descent) / 2, mTextPaint);
    }
}
