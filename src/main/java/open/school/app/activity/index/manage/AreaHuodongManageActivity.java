/*
 * Shows a two-page tabbed screen of activity lists, area activities and followed activities, built
 * on BaseViewpagerActivity. initData reads the enter_collect flag and registers the two list
 * fragments in the same order as mTitles. findViews looks up the tab strip, and setViewsValue
 * binds that strip to the pager, so it relies on both having run first. The title bar's search
 * button opens HuodongSearchActivity with the current tab's title and a type string chosen from
 * the tab index.
 */
package open.school.app.activity.index.manage;

import android.content.Intent;
import android.view.View;

import lib.self.view.tablayout.SlidingTabLayout;

import open.school.app.R;
import open.school.app.activity.base.BaseViewpagerActivity;
import open.school.app.activity.huodong.HuodongSearchActivity;
import open.school.app.fragment.main.index.manage.AreaHuodongListFragment;
import open.school.app.fragment.main.index.manage.MyCollectHuodongListFragment;
import open.school.app.utils.Utils;

public class AreaHuodongManageActivity extends BaseViewpagerActivity {
    public static final String Area_Huodong = "area_huodong";

    private SlidingTabLayout mLayoutTab;
    private String[] mTitles;
    private boolean mEnterCollect;

    @Override
    public void initData() {
        // Defaults to false when the launching intent carries no flag, leaving the pager on its
        // first page.
        mEnterCollect = getIntent().getBooleanExtra("enter_collect", false);

        mTitles = new String[]{"区域活动", "我关注的"};

        add(new AreaHuodongListFragment());
        add(new MyCollectHuodongListFragment());
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        getTitleBar().addTextViewMid("活动管理");

        View searchView = View.inflate(this, R.layout.titlebar_huodong_search_images_right, null);
        getTitleBar().addViewRight(searchView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AreaHuodongManageActivity.this, HuodongSearchActivity.class);
                // The title is looked up by pager position, so the titles and fragments must stay
                // in matching order.
                intent.putExtra("title", mTitles[getCurrentItem()]);
                String type = "";
                if (getCurrentItem() == 0) {
                    Utils.sensorsData(v, "区域活动搜索");
                    type = "area_huodong";
                } else if (getCurrentItem() == 1) {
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

        mLayoutTab.setViewPager(getViewPager(), mTitles);
        if (mEnterCollect) {
            setCurrentItem(1);
        }
    }

    @Override
    public int getContentHeaderViewId() {
        return R.layout.activity_general_huodong_manage_header;
    }
}
