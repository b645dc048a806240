/*
 * Drives a ViewPager page by page from a main-thread Handler. startAutoScroll posts mScrollTask,
 * which advances one page per tick and reposts itself while mAutoScroll stays set.
 * dispatchTouchEvent sets mTouching so that ticks during a touch are skipped, and it restarts the
 * timer on release. An observer on the current adapter re-centres a looping PagerAdapterEx after
 * each full data change. setScrollDuration swaps ViewPager's private scroller, by reflection, for
 * one with a fixed animation length.
 */
package lib.self.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import lib.self.adapter.PagerAdapterEx;

/**
 * A banner pager that moves to the next page every {@link #setInterval(long)} ms once
 * {@link #startAutoScroll()} was called. A touch pauses it until the finger is lifted. With a
 * looping {@link PagerAdapterEx} (isLoop()) it starts in the middle of the enlarged page range, so
 * that it can be swiped both ways; otherwise it wraps from the last page to the first.
 */
public class AutoScrollViewPager extends ViewPager {

    public static final long KDefaultInterval = 3000;

    /**
     * Bound to the main looper, so every tick runs on the UI thread, where the current page may be
     * changed.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mInterval = KDefaultInterval;
    private boolean mAutoScroll;
    private boolean mTouching;
    private FixedDurationScroller mScroller;
    private PagerAdapter mObservedAdapter;

    /**
     * Reposts itself at the end of every run, even when the tick was skipped. The cadence stays
     * one tick per interval until mAutoScroll is cleared or the callback is removed.
     */
    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            if (!mAutoScroll) {
                return;
            }
            if (!mTouching) {
                scrollOnce();
            }
            mHandler.postDelayed(this, mInterval);
        }
    };

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Defers the re-centring to the view's message queue, so it runs after the current
            // change notification has returned.
            post(new Runnable() {
                @Override
                public void run() {
                    moveToLoopMiddle();
                }
            });
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long intervalMs) {
        // Zero or negative values fall back to the default; for example, 0 becomes 3000.
        mInterval = intervalMs > 0 ? intervalMs : KDefaultInterval;
    }

    /**
     * Duration of the slide animation of each page change, in ms.
     */
    public void setScrollDuration(int durationMs) {
        // The swap happens only once; later calls change only the duration. If a field lookup
        // fails, mScroller stays null, so the next call tries again.
        if (mScroller == null) {
            try {
                Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
                scrollerField.setAccessible(true);
                Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
                interpolatorField.setAccessible(true);
                // sInterpolator is static, hence get(null). Reusing it keeps ViewPager's easing
                // curve while only the duration changes.
                mScroller = new FixedDurationScroller(getContext(), (Interpolator) interpolatorField.get(null));
                scrollerField.set(this, mScroller);
            } catch (Exception e) {
                // keep ViewPager's own scroller
                e.printStackTrace();
                return;
            }
        }
        // Takes effect on the next page change and replaces whatever duration ViewPager asks for.
        mScroller.mDuration = durationMs;
    }

    public void startAutoScroll() {
        mAutoScroll = true;
        // Removing the pending task first keeps repeated calls from stacking tasks, which would
        // advance more than one page per interval.
        mHandler.removeCallbacks(mScrollTask);
        mHandler.postDelayed(mScrollTask, mInterval);
    }

    public void stopAutoScroll() {
        mAutoScroll = false;
        mHandler.removeCallbacks(mScrollTask);
    }

    public boolean isAutoScroll() {
        return mAutoScroll;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Detaches the observer from the previous adapter, so its later changes no longer
        // re-centre this pager.
        if (mObservedAdapter != null) {
            mObservedAdapter.unregisterDataSetObserver(mDataObserver);
            mObservedAdapter = null;
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataObserver);
            mObservedAdapter = adapter;
            moveToLoopMiddle();
        }
    }

    /**
     * A looping adapter starts in the middle, on a page that shows the first item.
     */
    private void moveToLoopMiddle() {
        PagerAdapter adapter = getAdapter();
        if (!(adapter instanceof PagerAdapterEx)) {
            return;
        }
        PagerAdapterEx<?, ?> ex = (PagerAdapterEx<?, ?>) adapter;
        int real = ex.getRealCount();
        int count = ex.getCount();
        // Re-centres only while the current page lies in the first block of real pages, so a data
        // change after the user has moved does not jump. The target is the middle rounded down to
        // a multiple of real: count 103 and real 5 give middle 51 and page 50.
        if (ex.isLoop() && real > 1 && count > real && getCurrentItem() < real) {
            int middle = count / 2;
            setCurrentItem(middle - middle % real, false);
        }
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        if (count <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        // Past the last page, the pager jumps back to page 0 without animation. For a looping
        // adapter, page 0 is below real, so moveToLoopMiddle then moves it to the middle; for
        // example, count 100 and real 5 end on page 50.
        if (next >= count) {
            if (adapter instanceof PagerAdapterEx && ((PagerAdapterEx<?, ?>) adapter).isLoop()) {
                // end of the enlarged range: back to the middle without animation
                setCurrentItem(0, false);
                moveToLoopMiddle();
            } else {
                setCurrentItem(0, false);
            }
            return;
        }
        setCurrentItem(next, true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This method sees events before the children and before interception, so a touch on any
        // page child also pauses scrolling.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mTouching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouching = false;
            if (mAutoScroll) {
                // a full interval after the finger is lifted
                startAutoScroll();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending tick but leaves mAutoScroll set, which onAttachedToWindow uses to
        // resume.
        mHandler.removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoScroll) {
            startAutoScroll();
        }
    }

    /**
     * Ignores the duration that ViewPager passes and always animates for mDuration, which is 250
     * ms until setScrollDuration changes it.
     */
    private static class FixedDurationScroller extends Scroller {

        int mDuration = 250;

        FixedDurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }
    }
}
