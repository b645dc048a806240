/*
 * Gives teachers a three-page screen of their own activities, showing joined, managed and followed
 * lists, with titles in mTitles in the order the fragments are added. setViewsValue sets the
 * off-screen limit from the fragment list, binds the tab strip found in findViews to the pager and
 * can open on the followed page. The title bar search button forwards the current page's title and
 * a matching type string to HuodongSearchActivity.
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
import open.school.app.utils.Utils;

public class TeacherHuodongManageActivity extends BaseViewpagerActivity {
    /**
     * Same value as the type sent for the managed page in the search click handler.
     */
    public final static String My_Manager = "my_manager";

    private SlidingTabLayout mLayoutTab;
    private String[] mTitles;
    private boolean mEnterCollect;

    @Override
    public void initData() {
        mEnterCollect = getIntent().getBooleanExtra("enter_collect", false);

        mTitles = new String[]{"我参与的", "我管理的", "我关注的"};
        add(new MyJoinedHuodongListFragment());
        add(new MyManageHuodongListFragment());
        add(new MyCollectHuodongListFragment());
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        getTitleBar().addTextViewMid("我的活动");

        View searchView = View.inflate(this, R.layout.titlebar_huodong_search_images_right, null);
        getTitleBar().addViewRight(searchView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TeacherHuodongManageActivity.this, HuodongSearchActivity.class);
                intent.putExtra("title", mTitles[getCurrentItem()]);

                String type = "";
                if (getCurrentItem() == 0) {
                    Utils.sensorsData(v, "我参与的活动搜索");
                    type = "my_joined";
                } else if (getCurrentItem() == 1) {
                    Utils.sensorsData(v, "我管理的活动搜索");
                    type = "my_manager";
                } else if(getCurrentItem() == 2){
                    Utils.sensorsData(v, "我关注的活动搜索");
                    type = "my_collect";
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

        // Sizes the off-screen page limit from getData() so that swiping between the three pages
        // need not rebuild their fragments.
        setOffscreenPageLimit(getData().size());

        mLayoutTab.setViewPager(getViewPager(), mTitles);

        // Index 2 is the third fragment, the followed list; without the flag the pager keeps its
        // default page.
        if (mEnterCollect) {
            setCurrentItem(2);
        }
    }

    @Override
    public int getContentHeaderViewId() {
        return R.layout.activity_general_huodong_manage_header;
    }
}
