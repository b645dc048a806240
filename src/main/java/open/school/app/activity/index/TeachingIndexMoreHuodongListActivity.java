/*
 * Shows the activities the user manages as the only page of a ViewPager screen: initData adds one
 * MyManageHuodongListFragment under a fixed title.
 */
package open.school.app.activity.index;

import open.school.app.activity.base.BaseViewpagerActivity;
import open.school.app.fragment.main.index.manage.MyManageHuodongListFragment;

public class TeachingIndexMoreHuodongListActivity extends BaseViewpagerActivity {
    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("我管理的");
    }

    @Override
    public void initData() {
        add(new MyManageHuodongListFragment());
    }
}
