/*
 * Web view page for a course intro that hides its title bar, paints a white background and loads
 * lazily; all page loading itself comes from BaseWebViewFragment.
 */
package open.school.app.fragment.huodong;

import lib.self.util.res.ResLoader;

import open.school.app.R;
import open.school.app.fragment.baseWebView.BaseWebViewFragment;

/**
 * 项目简介
 */

public class ElectiveChapterIntroWebViewFragment extends BaseWebViewFragment {

    @Override
    public void initTitleBar() {
        getTitleBar().gone();
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        setBackgroundColor(ResLoader.getColor(R.color.white));
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }
}
