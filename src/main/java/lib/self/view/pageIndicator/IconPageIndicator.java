package lib.self.view.pageIndicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import lib.self.adapter.PagerAdapterEx;

/**
 * A row of icons, one per page of a ViewPager, the current one selected (setSelected(true)).
 * The icons come from {@link PagerAdapterEx#getIconResId(int)}, usually a selector drawable. With
 * a looping adapter there is one icon per real item. Call {@link #notifyDataSetChanged()} after the
 * adapter's data changed.
 */
public class IconPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout mIconsLayout;
    private ViewPager mViewPager;
    private int mSpace;
    private int mSelectedIndex = -1;

    public IconPageIndicator(Context context) {
        this(context, null);
    }

    public IconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mIconsLayout = new LinearLayout(context);
        mIconsLayout.setOrientation(LinearLayout.HORIZONTAL);
        mIconsLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(mIconsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Space between two icons, in px.
     */
    public void setIndicatorSpace(int px) {
        mSpace = px;
        for (int i = 0; i < mIconsLayout.getChildCount(); i++) {
            setSpace((LinearLayout.LayoutParams) mIconsLayout.getChildAt(i).getLayoutParams(), i);
        }
        mIconsLayout.requestLayout();
    }

    public void setViewPager(ViewPager viewPager) {
        if (mViewPager == viewPager) {
            return;
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
        }
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        mIconsLayout.removeAllViews();
        mSelectedIndex = -1;
        PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        int count = getIconCount(adapter);
        for (int i = 0; i < count; i++) {
            ImageView iv = new ImageView(getContext());
            if (adapter instanceof PagerAdapterEx) {
                int resId = ((PagerAdapterEx<?, ?>) adapter).getIconResId(i);
                if (resId != 0) {
                    iv.setImageResource(resId);
                }
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            setSpace(lp, i);
            mIconsLayout.addView(iv, lp);
        }
        setCurrentItem(mViewPager.getCurrentItem());
        requestLayout();
    }

    public int getIconCount() {
        return mIconsLayout.getChildCount();
    }

    private static int getIconCount(PagerAdapter adapter) {
        if (adapter instanceof PagerAdapterEx) {
            return ((PagerAdapterEx<?, ?>) adapter).getRealCount();
        }
        return adapter.getCount();
    }

    private void setSpace(LinearLayout.LayoutParams lp, int index) {
        lp.leftMargin = index == 0 ? 0 : mSpace;
    }

    /**
     * Selects the icon of a pager position (mapped to the real item for a looping adapter).
     */
    public void setCurrentItem(int position) {
        int count = mIconsLayout.getChildCount();
        if (count == 0) {
            return;
        }
        int index = position % count;
        if (index == mSelectedIndex) {
            return;
        }
        mSelectedIndex = index;
        for (int i = 0; i < count; i++) {
            mIconsLayout.getChildAt(i).setSelected(i == index);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
