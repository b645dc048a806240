/*
 * Shows the user's joined teacher groups in a one-page pager holding a JoinGroupListFragment, with
 * a title-bar entry for joining more.
 */
package open.school.app.activity.group;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import lib.self.util.res.ResLoader;

import open.school.app.R;
import open.school.app.activity.base.BaseViewpagerActivity;
import open.school.app.fragment.group.JoinGroupListFragment;
import open.school.app.utils.UserInfoUtil;

public class JoinedGroupListActivity extends BaseViewpagerActivity{

    @Override
    public void initData() {
        add(new JoinGroupListFragment());
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("我的小组");
        getTitleBar().addTextViewRight("加入小组", ResLoader.getColor(R.color.c_00bb72), view -> {
            // JoinGroupActivity opens only when UserInfoUtil reports the newest term; otherwise
            // the history_term_not_support_comment message is shown.
            if(UserInfoUtil.isNewestTerm()){
                startActivity(JoinGroupActivity.class);
            }else {
                showToast(R.string.history_term_not_support_comment);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }


}
