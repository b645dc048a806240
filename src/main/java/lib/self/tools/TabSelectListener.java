/*
 * Both callbacks do nothing, so a reselected tab is ignored unless a subclass also overrides
 * onTabReselect.
 */
package lib.self.tools;

import lib.self.view.tablayout.listener.OnTabSelectListener;

/**
 * OnTabSelectListener with empty bodies; callers override onTabSelect.
 */
public class TabSelectListener implements OnTabSelectListener {

    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onTabReselect(int position) {
    }
}
