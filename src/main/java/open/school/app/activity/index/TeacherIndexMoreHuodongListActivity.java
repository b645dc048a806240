/*
 * Shows the activities the user joined as the only page of a ViewPager screen: initData adds one
 * MyJoinedHuodongListFragment under a fixed title.
 */
package open.school.app.activity.index;

import open.school.app.activity.base.BaseViewpagerActivity;
import open.school.app.fragment.main.index.manage.MyJoinedHuodongListFragment;

public class TeacherIndexMoreHuodongListActivity extends BaseViewpagerActivity {
    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("我参与的");
    }

    @Override
    public void initData() {
        add(new MyJoinedHuodongListFragment());
    }
}
