/*
 * Shows the training-resource screen as a tab strip over a view pager, with one
 * ResourceListFragment per resource type. The stored role id sets the tabs: roles 0 and 4 get
 * Area_Resource and My_Resource, and every other id gets Area_Resource, School_Resource and
 * My_Resource. mTitles and the pager pages are filled in the same order, so a tab index matches
 * one title and one fragment. The title-bar search button turns the current tab index back into
 * the matching type and starts ResourcesSearchListActivity with it.
 */
package open.school.app.activity.resources;

import android.content.Intent;
import android.view.View;

import lib.self.view.tablayout.SlidingTabLayout;

import open.school.app.R;
import open.school.app.activity.base.BaseViewpagerActivity;
import open.school.app.fragment.resource.ResourceListFragment;
import open.school.app.sp.SpUser;

public class ResourcesListActivity extends BaseViewpagerActivity {

    private SlidingTabLayout mLayoutTab;

    private String[] mTitles;

    public static final String School_Resource = "school_resource";// 校本资源
    public static final String Area_Resource = "area_resource";// 区域资源
    public static final String My_Resource = "my_resource";// 我的资源

    /**
     * Starts at -1, and it stays -1 when no role is stored, which gives the three-tab layout.
     */
    int mTransRoleId = -1;//取角色id判断 有的去掉学校资源

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        getTitleBar().addTextViewMid("研修资源");

        View searchView = View.inflate(ResourcesListActivity.this, R.layout.titlebar_huodong_search_images_right, null);

        getTitleBar().addViewRight(searchView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ResourcesListActivity.this, ResourcesSearchListActivity.class);
                // This branch must follow the same tab order as initData; for example, role 4 on
                // tab 1 sends My_Resource, while role 2 on tab 1 sends School_Resource.
                if (mTransRoleId == 0 || mTransRoleId == 4) {
                    if (getCurrentItem() == 0) {
                        intent.putExtra("type", Area_Resource);
                    } else {
                        intent.putExtra("type", My_Resource);
                    }
                } else {
                    if (getCurrentItem() == 0) {
                        intent.putExtra("type", Area_Resource);
                    } else if (getCurrentItem() == 1) {
                        intent.putExtra("type", School_Resource);
                    } else {
                        intent.putExtra("type", My_Resource);
                    }
                }
                // The same index that chose the type picks the title, so both describe the visible
                // tab.
                intent.putExtra("title", mTitles[getCurrentItem()]);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        mTransRoleId = SpUser.getInstance().getInt("trans_role_id", -1);

        // Role ids 0 and 4 get no School_Resource tab; any other id, including the -1 default,
        // gets all three.
        if (mTransRoleId == 0 || mTransRoleId == 4) {
            mTitles = new String[]{"区域资源", "我的资源"};
            add(ResourceListFragment.Companion.newInstance(Area_Resource));
            add(ResourceListFragment.Companion.newInstance(My_Resource));
        } else {
            mTitles = new String[]{"区域资源", "校本资源", "我的资源"};
            add(ResourceListFragment.Companion.newInstance(Area_Resource));
            add(ResourceListFragment.Companion.newInstance(School_Resource));
            add(ResourceListFragment.Companion.newInstance(My_Resource));
        }
    }

    @Override
    public void findViews() {
        super.findViews();

        mLayoutTab = findViewById(R.id.resource_layout);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        // mTitles must already be filled by initData here, and its length must equal the number of
        // fragments added.
        mLayoutTab.setViewPager(getViewPager(), mTitles);
        // The limit equals the page count, so every tab's fragment stays loaded when the user
        // switches tabs.
        setOffscreenPageLimit(getCount());// 预加载
    }

    @Override
    public int getContentHeaderViewId() {
        return R.layout.activity_resource_list;
    }
}
