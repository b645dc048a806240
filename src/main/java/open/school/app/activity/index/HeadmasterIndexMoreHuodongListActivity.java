/*
 * Shows the on-campus activity list as the only page of a ViewPager screen: initData adds one
 * OnCampusHuodongListFragment under a fixed title.
 */
package open.school.app.activity.index;

import open.school.app.activity.base.BaseViewpagerActivity;
import open.school.app.fragment.main.index.manage.OnCampusHuodongListFragment;

public class HeadmasterIndexMoreHuodongListActivity extends BaseViewpagerActivity {
    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("校内活动");
    }

    @Override
    public void initData() {
        add(new OnCampusHuodongListFragment());
    }
}
