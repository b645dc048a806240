/*
 * Guards ViewPager's touch handling for pages with pinch gestures. Multi-pointer events are never
 * intercepted, and an IllegalArgumentException thrown inside either touch method is treated as an
 * unhandled event.
 */
package lib.self.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager for zoomable photo pages: the pinch gestures of a page can make ViewPager's own
 * touch handling throw "pointer index out of range"; such events are dropped instead, and while a
 * second finger is down the pager does not intercept, leaving the pinch to the page.
 */
public class MultiTouchViewPager extends ViewPager {

    public MultiTouchViewPager(Context context) {
        super(context);
    }

    public MultiTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a second finger is down, the whole gesture stays with the page.
        if (ev.getPointerCount() > 1) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // Returning false after the exception leaves the event unconsumed instead of letting
            // it escape the touch dispatch.
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
