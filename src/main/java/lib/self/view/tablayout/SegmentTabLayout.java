package lib.self.view.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.self.R;
import lib.self.view.tablayout.listener.OnTabSelectListener;

/**
 * A segmented control: equal-width title segments in a rounded bar, the current one filled with
 * the indicator colour. Not bound to a pager; a click selects the segment and calls
 * {@link OnTabSelectListener#onTabSelect} (or onTabReselect for the current one).
 * {@link #setCurrentTab(int)} changes the selection without calling the listener.
 */
public class SegmentTabLayout extends FrameLayout {

    private final LinearLayout mTabsContainer;
    private OnTabSelectListener mListener;
    private int mCurrentTab;

    private final int mIndicatorColor;
    private final int mTextSelectColor;
    private final int mTextUnselectColor;
    private final float mTextSizePx;
    private final int mTabPadding;
    private final float mCornerRadius;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SegmentTabLayout);
        mIndicatorColor = ta.getColor(R.styleable.SegmentTabLayout_tl_indicator_color, 0xFF00BB72);
        mTextSelectColor = ta.getColor(R.styleable.SegmentTabLayout_tl_textSelectColor, 0xFFFFFFFF);
        mTextUnselectColor = ta.getColor(R.styleable.SegmentTabLayout_tl_textUnselectColor, mIndicatorColor);
        mTextSizePx = ta.getDimension(R.styleable.SegmentTabLayout_tl_textsize, 13 * context.getResources().getDisplayMetrics().scaledDensity);
        mTabPadding = ta.getDimensionPixelSize(R.styleable.SegmentTabLayout_tl_tab_padding, (int) (10 * density + 0.5f));
        int barColor = ta.getColor(R.styleable.SegmentTabLayout_tl_bar_color, 0x00000000);
        int strokeWidth = ta.getDimensionPixelSize(R.styleable.SegmentTabLayout_tl_bar_stroke_width, (int) (density + 0.5f));
        mCornerRadius = ta.getDimension(R.styleable.SegmentTabLayout_tl_indicator_corner_radius, 4 * density);
        ta.recycle();

        GradientDrawable bar = new GradientDrawable();
        bar.setColor(barColor);
        bar.setStroke(strokeWidth, mIndicatorColor);
        bar.setCornerRadius(mCornerRadius);
        setBackground(bar);
        setPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth);

        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(String[] titles) {
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("titles can not be empty");
        }
        mTabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tv = new TextView(getContext());
            tv.setText(titles[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine();
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSizePx);
            tv.setPadding(mTabPadding, 0, mTabPadding, 0);
            final int position = i;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentTab == position) {
                        if (mListener != null) {
                            mListener.onTabReselect(position);
                        }
                        return;
                    }
                    setCurrentTab(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                }
            });
            mTabsContainer.addView(tv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        if (mCurrentTab >= titles.length) {
            mCurrentTab = 0;
        }
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabSelection();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public int getTabCount() {
        return mTabsContainer.getChildCount();
    }

    private void updateTabSelection() {
        int count = mTabsContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            TextView tv = (TextView) mTabsContainer.getChildAt(i);
            boolean selected = i == mCurrentTab;
            tv.setSelected(selected);
            tv.setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
            if (selected) {
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(mIndicatorColor);
                bg.setCornerRadii(getRadii(i, count));
                tv.setBackground(bg);
            } else {
                tv.setBackground(null);
            }
        }
    }

    /**
     * Only the outer corners of the first and last segments are rounded.
     */
    private float[] getRadii(int index, int count) {
        float r = mCornerRadius;
        float left = index == 0 ? r : 0;
        float right = index == count - 1 ? r : 0;
        return new float[]{left, left, right, right, right, right, left, left};
    }
}
