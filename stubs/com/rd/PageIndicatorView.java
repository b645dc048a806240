// Stand-in for PageIndicatorView 1.x (com.rd.PageIndicatorView), which no registry serves: a row of
// dots, one per page of the ViewPager it is given, the current page's dot in the selected colour.
// Colours, radius and spacing come from the piv_* attributes (res/values/stubs.xml).
package com.rd;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import open.school.app.R;

public class PageIndicatorView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mSelectedColor;
    private final int mUnselectedColor;
    private final float mRadius;
    private final float mPadding;
    private ViewPager mViewPager;
    private int mCount;
    private int mSelection;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateCount();
        }
    };

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // The dot changes at once with no animation, unlike PageIndicatorView, which animates
            // the change.
            mSelection = position;
            invalidate();
        }
    };

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorView);
        mSelectedColor = ta.getColor(R.styleable.PageIndicatorView_piv_selectedColor, Color.parseColor("#00BB72"));
        mUnselectedColor = ta.getColor(R.styleable.PageIndicatorView_piv_unselectedColor, Color.parseColor("#33000000"));
        mRadius = ta.getDimension(R.styleable.PageIndicatorView_piv_radius, 3 * density);
        mPadding = ta.getDimension(R.styleable.PageIndicatorView_piv_padding, 8 * density);
        ta.recycle();
    }

    public void setViewPager(ViewPager pager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
            if (mViewPager.getAdapter() != null) {
                mViewPager.getAdapter().unregisterDataSetObserver(mObserver);
            }
        }
        mViewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(mPageListener);
            PagerAdapter adapter = pager.getAdapter();
            if (adapter != null) {
                adapter.registerDataSetObserver(mObserver);
            }
        }
        updateCount();
    }

    private void updateCount() {
        PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
        mCount = adapter == null ? 0 : adapter.getCount();
        mSelection = mViewPager == null ? 0 : Math.min(mViewPager.getCurrentItem(), Math.max(0, mCount - 1));
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (mCount * 2 * mRadius + Math.max(0, mCount - 1) * mPadding) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = mCount * 2 * mRadius + Math.max(0, mCount - 1) * mPadding;
        float x = (getWidth() - total) / 2 + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mSelection ? mSelectedColor : mUnselectedColor);
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += 2 * mRadius + mPadding;
        }
    }
}
