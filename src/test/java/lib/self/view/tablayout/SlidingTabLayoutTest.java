/*
 * Builds a bare activity and a three-page ViewPager, then binds a SlidingTabLayout to it with
 * titles. It checks that a tap on a title moves the pager and reports select, that a second tap on
 * the same title reports reselect, and that a title's text can be changed. A two-tab
 * SegmentTabLayout is then checked through a tap on its second tab.
 */
package lib.self.view.tablayout;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import lib.self.tools.TabSelectListener;
import lib.self.view.tablayout.listener.OnTabSelectListener;

/**
 * Tabbed screens switch pages by tapping tab titles.
 */
@RunWith(RobolectricTestRunner.class)
public class SlidingTabLayoutTest {

    @Test
    public void tapOnTabShowsItsPageAndReportsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager vp = new ViewPager(activity);
        vp.setId(View.generateViewId());
        // Minimal adapter: each page is a blank view added to the container and matched to its key
        // by identity.
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View v = new View(container.getContext());
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        SlidingTabLayout tabs = new SlidingTabLayout(activity);
        // The title array gives one tab per pager page.
        tabs.setViewPager(vp, new String[]{"待审核", "已通过", "未通过"});
        final List<String> events = new ArrayList<>();
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                events.add("select " + position);
            }

            @Override
            public void onTabReselect(int position) {
                events.add("reselect " + position);
            }
        });

        // Clicking tab 2's title selects it and moves the pager. The listener was set after
        // setViewPager, so any initial selection is absent from events.
        tabs.getTitleView(2).performClick();
        assertEquals(2, vp.getCurrentItem());
        // Tapping the tab that is already selected reports reselect instead of select.
        tabs.getTitleView(2).performClick();
        assertEquals("[select 2, reselect 2]", events.toString());

        // getTitleView returns the displayed TextView, so setting its text changes the shown
        // title, for example to append a count.
        tabs.getTitleView(0).setText("待审核(3)");
        assertEquals("待审核(3)", tabs.getTitleView(0).getText().toString());

        SegmentTabLayout segment = new SegmentTabLayout(activity);
        segment.setTabData(new String[]{"我评价的", "评价我的"});
        final int[] selected = {-1};
        segment.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selected[0] = position;
            }
        });
        ((ViewGroup) segment.getChildAt(0)).getChildAt(1).performClick();
        // The click above went to the second view inside the layout's first child, the tab
        // container; it reports position 1 and makes it the current tab.
        assertEquals(1, selected[0]);
        assertEquals(1, segment.getCurrentTab());
    }
}
