/*
 * Builds the headmaster's four-page activity management screen of joined, managed, followed and
 * reviewed activity lists, with the tab titles in mTitles in the same order as the fragments added
 * in initData. findViews finds the tab strip, and setViewsValue attaches it to the pager, keeps
 * every page loaded and can jump to the followed page. The search button in the title bar maps the
 * current page index to a type string and passes it, with that page's title, to
 * HuodongSearchActivity.
 */
package open.school.app.activity.index.manage;

import android.content.Intent;
import android.view.View;

import lib.self.view.tablayout.SlidingTabLayout;

import open.school.app.R;
import open.school.app.activity.base.BaseViewpagerActivity;
import open.school.app.activity.huodong.HuodongSearchActivity;
import open.school.app.fragment.main.index.manage.MyCollectHuodongListFragment;
import open.school.app.fragment.main.index.manage.MyJoinedHuodongListFragment;
import open.school.app.fragment.main.index.manage.MyManageHuodongListFragment;
import open.school.app.fragment.main.index.manage.MyReviewHuodongListFragment;
import open.school.app.utils.Utils;

public class HeadmasterHuodongManageActivity extends BaseViewpagerActivity {
    public final static String My_Joined = "my_joined";
    public final static String My_Collect = "my_collect";
    public final static String School_Activity = "school_activity";
    public final static String My_Review = "my_review";
    public final static String My_Post = "my_post";

    private SlidingTabLayout mLayoutTab;
    private String[] mTitles;
    private boolean mEnterCollect;

    @Override
    public void initData() {
        mEnterCollect = getIntent().getBooleanExtra("enter_collect", false);

        // Position i labels the fragment added i-th below, so reordering either list without the
        // other mismatches the titles, the search types and the enter_collect target.
        mTitles = new String[]{"我参与的", "我管理的", "我关注的", "我点评的"};

        add(new MyJoinedHuodongListFragment());
        add(new MyManageHuodongListFragment());
        add(new MyCollectHuodongListFragment());
        add(new MyReviewHuodongListFragment());
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        getTitleBar().addTextViewMid("活动管理");

        View searchView = View.inflate(this, R.layout.titlebar_huodong_search_images_right, null);
        getTitleBar().addViewRight(searchView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HeadmasterHuodongManageActivity.this, HuodongSearchActivity.class);
                intent.putExtra("title", mTitles[getCurrentItem()]);

                // Each of the four page indexes sets a value below, and this empty default is what
                // is sent for any other index.
                String type = "";
                if (getCurrentItem() == 0) {
                    Utils.sensorsData(v, "我参与的活动搜索");
                    type = "my_joined";
                } else if (getCurrentItem() == 1) {
                    Utils.sensorsData(v, "我管理的活动搜索");
                    type = "my_manager";
                } else if (getCurrentItem() == 2) {
                    Utils.sensorsData(v, "我关注的活动搜索");
                    type = "my_collect";
                } else if(getCurrentItem() == 3){
                    Utils.sensorsData(v, "我点评的活动搜索");
                    type = "my_review";
                }
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
    }

    @Override
    public void findViews() {
        super.findViews();

        mLayoutTab = (SlidingTabLayout) findViewById(R.id.huodong_manage_header_layout_tab);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        mLayoutTab.setViewPager(getViewPager(), mTitles);

        // Passing the page count as the off-screen limit lets every tab's fragment stay alive when
        // the user swipes away.
        setOffscreenPageLimit(getCount());

        if (mEnterCollect) {
            // Index 2 is the followed-activity page, the third fragment added.
            setCurrentItem(2);
        }
    }

    @Override
    public void onNetworkSuccess(int what, Object object) {
        super.onNetworkSuccess(what, object);
    }

    @Override
    public int getContentHeaderViewId() {
        return R.layout.activity_general_huodong_manage_header;
    }

}
