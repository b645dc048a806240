/*
 * A switch view drawn wholly in onDraw, with no child views or images. A click calls toggle, which
 * goes through setChecked, the one place that stores the state, asks for a redraw and tells the
 * listener. setChecked called from code notifies the listener the same way, unless the value is
 * unchanged.
 */
package open.school.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：点击切换选中状态，选中时绿色背景、圆形滑块在右侧
 */
public class ToggleButton extends View {
    private static final int KColorOn = Color.parseColor("#00bb72");
    private static final int KColorOff = Color.parseColor("#d6d6d6");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mChecked;
    private OnToggleChanged mListener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> toggle());
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        // The early return keeps the listener from hearing a change that did not happen and skips
        // a needless redraw.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        invalidate();
        if (mListener != null) {
            mListener.onToggle(checked);
        }
    }

    public void toggle() {
        setChecked(!mChecked);
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The wished size is 50 by 30 dp, so at density 2 it is 100 by 60 px; resolveSize lets an
        // exact or at-most size from the parent override it.
        int w = resolveSize((int) (50 * density), widthMeasureSpec);
        int h = resolveSize((int) (30 * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The corner radius is half the height, so the track ends are semicircles; the knob sits r
        // from the left edge when off and r from the right edge when on, and its radius of r minus
        // 2 px leaves a thin band of track colour around it.
        float r = h / 2;
        mPaint.setColor(mChecked ? KColorOn : KColorOff);
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(Color.WHITE);
        float cx = mChecked ? w - r : r;
        canvas.drawCircle(cx, r, r - 2, mPaint);
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }
}
