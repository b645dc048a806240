/*
 * Builds a tabbed pager of teacher groups, with one HeadmasterGroupListFragment per group type,
 * after loading the type list from the server. The title-bar button depends on trans_role_id: role
 * 3 gets a join entry that opens JoinGroupActivity, and other roles get a create entry that starts
 * group creation. mGroupTypeList is seeded with an all-types entry in initData. It later receives
 * the fetched list, which gets its own all-types entry prepended, so its indices run one ahead of
 * the tabs. Global notices rely on that offset to switch to the tab of a given type ID.
 */
package open.school.app.activity.group;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.res.ResLoader;
import lib.self.view.tablayout.SlidingTabLayout;
import lib.self.view.tablayout.listener.OnTabSelectListener;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseViewpagerActivity;
import open.school.app.bean.group.GroupType;
import open.school.app.bean.group.RefreshGroupList;
import open.school.app.fragment.group.HeadmasterGroupListFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.group.GroupTypeListResponse;
import open.school.app.sp.SpUser;
import open.school.app.utils.ActivityUtil;

public class HeadmasterGroupsActivity extends BaseViewpagerActivity{
    /**
     * Holds the getType value of the selected tab; the initial 1 matters only until the first tab
     * selection.
     */
    private int mGroupType = 1;
    private String[] mTitles;
    private List<GroupType> mGroupTypeList;
    private SlidingTabLayout mLayoutTab;
    private boolean mRefreshHome;
    private TextView mTvTitleRight;
    /**
     * Read once from SpUser in initData; the value 3 switches the title button between joining and
     * creating across this screen.
     */
    private int transRoleId;

    @Override
    public void initData() {
        mRefreshHome = getIntent().getBooleanExtra("refresh_home", false);
        transRoleId = SpUser.getInstance().getInt("trans_role_id");
        mGroupTypeList = new ArrayList<>();
        // This entry has type ID 0 but no type set; it exists so mGroupTypeList indices line up
        // with tabs plus one, as onGlobalNotify expects.
        GroupType type = new GroupType();
        type.setTeacherGroupTypeID(0);
        type.setTeacherGroupTypeName("全部");
        mGroupTypeList.add(type);
    }

    @Override
    public int getContentHeaderViewId() {
        return R.layout.activity_groups_header;
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("小组管理");
        mTvTitleRight = getTitleBar()
                .addTextViewRight("新建", ResLoader.getColor(R.color.c_00bb72), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (transRoleId == 3) {
                            startActivity(JoinGroupActivity.class);
                        } else {
                            ActivityUtil.startCreateGroup(HeadmasterGroupsActivity.this, false, false, mRefreshHome);
                        }
                    }
                });
        // Role 3 starts with the button hidden; onTabSelect reveals it on a tab whose type is 1.
        if (transRoleId == 3) {
            goneView(mTvTitleRight);
        } else {
            showView(mTvTitleRight);
        }
    }

    @Override
    public void findViews() {
        super.findViews();
        mLayoutTab = (SlidingTabLayout) findViewById(R.id.groups_header_layout_tab);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        getDataFromNet();
    }

    @Override
    public void getDataFromNet() {
        // View states used here: 1 while loading, 0 on success, and 2 on failure, from which
        // onRetryClick reloads.
        setViewState(1);
        int requestType = 0;
        exeNetworkRequest(requestType, NetworkRequestFactory.GetAllGroupType());
    }

    @Override
    public Object onNetworkResponse(int requestType, NetworkResponse response) {
        return JsonParser.parseGroupTypeList(response.getText());
    }

    @Override
    public void onNetworkSuccess(int requestType, Object data) {
        GroupTypeListResponse response = (GroupTypeListResponse) data;
        if (response.isSuccess()) {
            setViewState(0);
            List<GroupType> list = response.getData();
            // Prepended so tab 0 is an all-types page with type 0 and type ID 0, and every fetched
            // type follows one position later.
            GroupType type = new GroupType();
            type.setType(0);
            type.setTeacherGroupTypeID(0);
            type.setTeacherGroupTypeName("全部");
            list.add(0, type);

            int count = list.size();
            mTitles = new String[count];
            // Titles and fragments are built in the same order, so tab i shows list entry i; for
            // example, three fetched types give four tabs with the all-types tab first.
            for (int i = 0; i < count; i++) {
                GroupType gt = list.get(i);
                mTitles[i] = gt.getTeacherGroupTypeName();
                add(HeadmasterGroupListFragment.getFragment(gt.getTeacherGroupTypeID()));
            }
            mLayoutTab.setViewPager(this.getViewPager(), mTitles);
            mLayoutTab.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Example: for role 3, a tab with type 1 shows the join text and any other tab
                    // hides the button; for other roles, type 2 hides it and every other type
                    // shows the create text. Only the label and visibility change, while the click
                    // action stays as set in initTitleBar.
                    mGroupType = list.get(position).getType();
                    if (transRoleId == 3) {
                        if (mGroupType == 1) {
                            mTvTitleRight.setVisibility(View.VISIBLE);
                            mTvTitleRight.setText(getString(R.string.join_group));
                        } else {
                            mTvTitleRight.setVisibility(View.GONE);
                        }
                    } else {
                        if (mGroupType == 2) {
                            mTvTitleRight.setVisibility(View.GONE);
                        } else {
                            mTvTitleRight.setVisibility(View.VISIBLE);
                            mTvTitleRight.setText(getString(R.string.new_build));
                        }
                    }
                    Log.d("type", "" + mGroupType);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            // After this, mGroupTypeList holds the seeded entry plus the full tab list. Its size
            // is therefore the tab count plus one, which as the offscreen limit keeps every
            // fragment alive.
            mGroupTypeList.addAll(list);
            invalidate();
            setOffscreenPageLimit(mGroupTypeList.size());
        } else {
            setViewState(2);
        }
    }

    @Override
    public void onNetworkError(int requestType, NetError error) {
        super.onNetworkError(requestType, error);
        setViewState(2);
    }

    @Override
    public boolean onRetryClick() {
        getDataFromNet();
        return true;
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType notifyType, Object obj) {
        super.onGlobalNotify(notifyType, obj);
        switch (notifyType) {
            case refresh_manage_group_list:
                // obj must be an Integer type ID; list index i is tab i - 1 (type 0 matches the
                // seeded entry at 0 and stays on tab 0).
                int type = (int) obj;
                for (int i = 0; i < mGroupTypeList.size(); i++) {
                    GroupType groupType = mGroupTypeList.get(i);
                    if (groupType.getTeacherGroupTypeID() == type) {
                        setCurrentItem(Math.max(i - 1, 0), false);
                        break;
                    }
                }
                break;
            case edit_manage_group:
                // obj must be a RefreshGroupList here; a new type of 0 leaves the tab unchanged.
                RefreshGroupList refreshInfo = (RefreshGroupList) obj;
                if (refreshInfo.getNewType() != 0) {
                    int current = 0;
                    for (int i = 0; i < mGroupTypeList.size(); i++) {
                        GroupType groupType = mGroupTypeList.get(i);
                        if (groupType.getTeacherGroupTypeID() == refreshInfo.getNewType()) {
                            // Same one-step offset as the other case: a match at list index 3
                            // selects tab 2, and with no match current stays 0, the all-types tab.
                            current = i - 1;
                            break;
                        }
                    }
                    int finalCurrent = current;
                    // The tab change is posted to run 200 ms later rather than made inside the
                    // notice handler.
                    new Handler().postDelayed(() -> {
                        setCurrentItem(finalCurrent, false);
                    }, 200);
                }
                break;
        }
    }
}
