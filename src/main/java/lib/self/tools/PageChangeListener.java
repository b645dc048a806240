/*
 * Each callback ignores its arguments, so a subclass inherits silent handling of scroll offsets
 * and scroll-state changes while overriding only page selection.
 */
package lib.self.tools;

import androidx.viewpager.widget.ViewPager;

/**
 * OnPageChangeListener with empty bodies; callers usually override onPageSelected only.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
