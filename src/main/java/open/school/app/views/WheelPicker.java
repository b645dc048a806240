/*
 * A vertical wheel whose whole state is one pixel offset: dragging changes it directly, a fling
 * animates it through the OverScroller stepped in computeScroll, and settle snaps it to a whole
 * item and records the new position. onDraw works out the centred item from the offset on every
 * frame, so drawing and dragging never keep a position of their own. setData and
 * setSelectedItemPosition write the offset directly; the listener is called only from settle.
 */
package open.school.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 滚轮选择器：竖直滚动，停止时吸附到最近的一项，选中项显示在中间
 * <p>
 * Items are shown with String.valueOf(item). A picker whose data is never set shows the times of a
 * day every half hour (00:00 ... 23:30), as the live-time pickers expect.
 */
public class WheelPicker extends View {
    private static final int KVisibleCount = 5;
    private static final int KColorSelected = Color.parseColor("#333333");
    private static final int KColorNormal = Color.parseColor("#999999");
    private static final int KColorLine = Color.parseColor("#e5e5e5");

    private List<?> mData = getDefaultData();
    private int mSelectedItemPosition;
    private OnItemSelectedListener mOnItemSelectedListener;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller mScroller;
    private VelocityTracker mTracker;
    private final int mMinFling, mMaxFling;
    // Scroll offset in pixels: item i is centred when mOffset == -i * itemHeight.
    private float mOffset;
    private float mLastY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mMinFling = vc.getScaledMinimumFlingVelocity();
        mMaxFling = vc.getScaledMaximumFlingVelocity();
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    private static List<String> getDefaultData() {
        List<String> times = new ArrayList<>();
        for (int i = 0; i < 48; i++) {
            // i / 2 gives the hour and i % 2 * 30 the minutes, so i = 0 gives 00:00, i = 3 gives
            // 01:30 and i = 47 gives 23:30.
            times.add(String.format(Locale.ROOT, "%02d:%02d", i / 2, i % 2 * 30));
        }
        return times;
    }

    public List<?> getData() {
        return mData;
    }

    /**
     * The selection stays where it was when it is still inside the new list, otherwise it moves
     * to the last item (or 0 for an empty list).
     */
    public void setData(List<?> data) {
        // A null list becomes an empty one so the size checks elsewhere work; the running fling is
        // stopped so it cannot keep moving the offset over the new items.
        mData = data == null ? new ArrayList<>() : data;
        mScroller.forceFinished(true);
        setSelectedItemPosition(mSelectedItemPosition);
    }

    public String getItem(int position) {
        if (position < 0 || position >= mData.size()) {
            return null;
        }
        return String.valueOf(mData.get(position));
    }

    public int getSelectedItemPosition() {
        return mSelectedItemPosition;
    }

    /**
     * Moves the wheel without calling the listener.
     */
    public void setSelectedItemPosition(int position) {
        // Clamps into the list: with 5 items, 7 becomes 4 and -3 becomes 0; with no items min
        // gives -1 and max lifts it back to 0.
        mSelectedItemPosition = Math.max(0, Math.min(position, mData.size() - 1));
        mScroller.forceFinished(true);
        // Before layout this uses the text-size fallback height, so onSizeChanged recomputes the
        // offset once the real height is known.
        mOffset = -mSelectedItemPosition * getItemHeight();
        invalidate();
    }

    public OnItemSelectedListener getOnItemSelectedListener() {
        return mOnItemSelectedListener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    private float getItemHeight() {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // One item is a fifth of the content height, e.g. 250 px gives 50 px; with no height yet
        // it falls back to twice the text size, the same row height onMeasure asks for.
        return h > 0 ? (float) h / KVisibleCount : mPaint.getTextSize() * 2;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mOffset = -mSelectedItemPosition * getItemHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows of twice the text size plus padding: 16sp at density 2 is 32 px, so 320 px
        // plus padding.
        int h = (int) (mPaint.getTextSize() * 2 * KVisibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemH = getItemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getWidth() / 2f;
        mPaint.setColor(KColorLine);
        canvas.drawLine(0, centerY - itemH / 2, getWidth(), centerY - itemH / 2, mPaint);
        canvas.drawLine(0, centerY + itemH / 2, getWidth(), centerY + itemH / 2, mPaint);

        // The item nearest the centre, e.g. offset -130 with 50 px items gives 2.6, rounded to 3;
        // it is drawn in the selected colour.
        int current = Math.round(-mOffset / itemH);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // ascent is negative, so this moves the baseline down by half the text height and centres
        // each line of text on its y.
        float baseline = -(fm.ascent + fm.descent) / 2;
        // Draws three items either side of the centred one, one more than fit, so rows sliding in
        // at the edges show during a scroll; indices outside the list are skipped.
        for (int i = current - KVisibleCount / 2 - 1; i <= current + KVisibleCount / 2 + 1; i++) {
            if (i < 0 || i >= mData.size()) {
                continue;
            }
            float y = centerY + i * itemH + mOffset;
            mPaint.setColor(i == current ? KColorSelected : KColorNormal);
            canvas.drawText(String.valueOf(mData.get(i)), centerX, y + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the touch is declined so the parent can use it.
        if (mData.isEmpty()) {
            return false;
        }
        if (mTracker == null) {
            mTracker = VelocityTracker.obtain();
        }
        mTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                mScroller.forceFinished(true);
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The wheel follows the finger's movement, clamped so the first item cannot go
                // below the centre nor the last item above it.
                mOffset = clampOffset(mOffset + event.getY() - mLastY);
                mLastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in pixels per second, capped at the system's maximum fling speed;
                // the tracker is then recycled and a new one obtained on the next gesture.
                mTracker.computeCurrentVelocity(1000, mMaxFling);
                int velocity = (int) mTracker.getYVelocity();
                mTracker.recycle();
                mTracker = null;
                if (Math.abs(velocity) > mMinFling) {
                    // The fling is used only to learn where it would stop; it is then replaced by
                    // a plain scroll to that item's exact offset, so the animation ends on an
                    // item. With 50 px items a final offset of -237 rounds to item 5, an end of
                    // -250.
                    mScroller.fling(0, (int) mOffset, 0, velocity, 0, 0, (int) minOffset(), 0);
                    // The wheel scrolls to the item on which the fling would end.
                    float itemH = getItemHeight();
                    float end = Math.round(mScroller.getFinalY() / itemH) * itemH;
                    mScroller.forceFinished(true);
                    int start = (int) mOffset;
                    mScroller.startScroll(0, start, 0, Math.round(clampOffset(end)) - start);
                    invalidate();
                } else {
                    // A slow release snaps at once, with no animation.
                    settle();
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Each animation frame copies the scroller position into the offset; the last step
            // both moves and finishes, so settle runs then and reports the item.
            mOffset = mScroller.getCurrY();
            invalidate();
            if (mScroller.isFinished()) {
                settle();
            }
        }
    }

    private float minOffset() {
        // The offset at which the last item is centred, e.g. 48 items of 50 px give -2350.
        return -(mData.size() - 1) * getItemHeight();
    }

    private float clampOffset(float offset) {
        return Math.max(minOffset(), Math.min(0, offset));
    }

    /**
     * Snaps to the nearest item and reports it when the selection changed.
     */
    private void settle() {
        // Rounds the offset to the nearest item and clamps it into the list; the listener hears
        // only when the position differs from the stored one.
        int position = Math.max(0, Math.min(Math.round(-mOffset / getItemHeight()), mData.size() - 1));
        mOffset = -position * getItemHeight();
        invalidate();
        if (position != mSelectedItemPosition) {
            mSelectedItemPosition = position;
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(this, mData.get(position), position);
            }
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
