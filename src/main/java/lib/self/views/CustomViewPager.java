/*
 * Gates ViewPager's swiping and smooth scrolling on two host-set flags. Both touch overrides
 * consult canSwipe, while both setCurrentItem overloads consult only mScrollable.
 */
package lib.self.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose paging can be switched off.
 * <ul>
 * <li>{@link #setChildrenScrollable(boolean)} false: the pages can no longer be swiped; they change
 * only through setCurrentItem (for example from tabs). The pages still get their touches.</li>
 * <li>{@link #setScrollable(boolean)} false: in addition, page changes jump without the sliding
 * animation.</li>
 * </ul>
 */
public class CustomViewPager extends ViewPager {

    private boolean mScrollable = true;
    private boolean mChildrenScrollable = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        mScrollable = scrollable;
    }

    public void setChildrenScrollable(boolean scrollable) {
        mChildrenScrollable = scrollable;
    }

    /**
     * Both flags must be true, so setScrollable(false) alone also stops swiping.
     */
    private boolean canSwipe() {
        return mScrollable && mChildrenScrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canSwipe()) {
            // Not intercepting leaves every touch to the pages.
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // pointer index out of range from multi-touch in a page
            return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canSwipe()) {
            // Returning false leaves the event unconsumed, so the pager never drags.
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, mScrollable);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // A requested animation is dropped while mScrollable is false. The one-argument form above
        // animates only when mScrollable is true.
        super.setCurrentItem(item, smoothScroll && mScrollable);
    }
}
