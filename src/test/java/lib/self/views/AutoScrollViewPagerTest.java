/*
 * Sets up an AutoScrollViewPager with a looping three-item adapter and an IconPageIndicator, then
 * moves Robolectric's main-looper clock forward. It checks the start position, one automatic step
 * per interval, the indicator following the pager, and that stopping auto scroll halts all
 * movement.
 */
package lib.self.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import lib.self.AppEx;
import lib.self.adapter.PagerAdapterEx;
import lib.self.adapter.ViewHolderEx;
import lib.self.view.pageIndicator.IconPageIndicator;

/**
 * The home banner: a looping pager that moves on by itself, with one indicator icon per banner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppEx.class)
public class AutoScrollViewPagerTest {

    /**
     * Looping adapter that shows each string in a simple list row. isLoop returning true makes the
     * pager start beyond the first cycle of pages, as the test checks.
     */
    static class BannerAdapter extends PagerAdapterEx<String, ViewHolderEx> {
        @Override
        protected int getConvertViewResId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected ViewHolderEx initViewHolder(View convertView) {
            return new ViewHolderEx(convertView);
        }

        @Override
        protected void refreshView(int position, ViewHolderEx holder) {
            ((TextView) holder.getConvertView()).setText(getItem(position));
        }

        @Override
        public boolean isLoop() {
            return true;
        }
    }

    @Test
    public void loopsAndAdvancesWithIndicator() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoScrollViewPager vp = new AutoScrollViewPager(activity);
        vp.setId(View.generateViewId());
        activity.setContentView(vp);
        IconPageIndicator indicator = new IconPageIndicator(activity);

        BannerAdapter adapter = new BannerAdapter();
        // Auto scroll starts before the adapter, interval and data are set, so those later
        // settings must still apply to the running scroll.
        vp.startAutoScroll();
        vp.setAdapter(adapter);
        vp.setInterval(3000);
        vp.setScrollDuration(500);
        indicator.setViewPager(vp);
        // The adapter and the indicator are both told of the new data; the indicator then has one
        // icon per real item, not per looped page.
        adapter.setData(Arrays.asList("a", "b", "c"));
        adapter.notifyDataSetChanged();
        indicator.notifyDataSetChanged();
        // Runs pending posts so the pager settles on its start page.
        ShadowLooper.idleMainLooper();

        int start = vp.getCurrentItem();
        // The looped start lies past the first cycle and on a multiple of the item count, so it
        // shows item 0.
        assertTrue(start > 3);
        assertEquals(0, start % 3);
        assertEquals(3, indicator.getIconCount());

        // One 3000 ms interval moves exactly one page forward. The indicator's second icon is then
        // selected, since (start + 1) mod 3 is 1.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals(start + 1, vp.getCurrentItem());
        assertTrue(((android.view.ViewGroup) indicator.getChildAt(0)).getChildAt(1).isSelected());

        vp.stopAutoScroll();
        // After stopAutoScroll, two more intervals pass without any move.
        ShadowLooper.idleMainLooper(6000, TimeUnit.MILLISECONDS);
        assertEquals(start + 1, vp.getCurrentItem());
    }
}
