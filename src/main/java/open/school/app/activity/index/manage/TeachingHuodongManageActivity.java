/*
 * Runs the teaching-research activity management screen, whose pages depend on the stored
 * category_type. A value of 1 adds a published-activities page for six pages in all, and any other
 * value gives five. initData builds mTitles and the fragment list from the same check so they stay
 * aligned, then reads the requested start page. Search clicks shift five-page indexes onto the
 * six-page numbering before choosing the type string. setViewsValue picks the opening page from
 * enter_collect or the position extra.
 */
package open.school.app.activity.index.manage;

import android.content.Intent;
import android.view.View;

import lib.self.view.tablayout.SlidingTabLayout;

import open.school.app.R;
import open.school.app.activity.base.BaseViewpagerActivity;
import open.school.app.activity.huodong.HuodongSearchActivity;
import open.school.app.fragment.main.index.manage.MyCollectHuodongListFragment;
import open.school.app.fragment.main.index.manage.MyEstablishHuodongListFragment;
import open.school.app.fragment.main.index.manage.MyJoinedHuodongListFragment;
import open.school.app.fragment.main.index.manage.MyManageHuodongListFragment;
import open.school.app.fragment.main.index.manage.MyReviewHuodongListFragment;
import open.school.app.fragment.main.index.manage.OtherTeachingHuodongListFragment;
import open.school.app.sp.SpUser;
import open.school.app.utils.Utils;

public class TeachingHuodongManageActivity extends BaseViewpagerActivity {
    public final static String Other_Teaching = "other_teaching";

    private SlidingTabLayout mLayoutTab;
    private String[] mTitles;
    private boolean mEnterCollect;
    private int position;

    @Override
    public void initData() {
        // Read once here; the title array and the fragment list both branch on it, so they must
        // keep using the same value.
        Integer categoryType = SpUser.getInstance().getInt("category_type");
        mEnterCollect = getIntent().getBooleanExtra("enter_collect", false);

        if (categoryType == 1) {
            mTitles = new String[]{"我参与的", "我管理的", "我发布的", "我关注的", "我点评的", "其它教研活动"};
        } else {
            mTitles = new String[]{"我参与的", "我管理的", "我关注的", "我点评的", "其它教研活动"};
        }

        add(new MyJoinedHuodongListFragment());
        add(new MyManageHuodongListFragment());
        if (categoryType == 1) {
            // Inserted third, between managed and followed, where the six-title array lists its
            // title.
            add(new MyEstablishHuodongListFragment());
        }
        add(new MyCollectHuodongListFragment());
        add(new MyReviewHuodongListFragment());
        add(new OtherTeachingHuodongListFragment());

        if (getIntent() != null) {
            // Defaults to 0, the joined page, when the extra is absent.
            position = getIntent().getIntExtra("position", 0);
        }

    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        getTitleBar().addTextViewMid("活动管理");

        View searchView = View.inflate(this, R.layout.titlebar_huodong_search_images_right, null);
        getTitleBar().addViewRight(searchView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TeachingHuodongManageActivity.this, HuodongSearchActivity.class);
                intent.putExtra("title", mTitles[getCurrentItem()]);

                String type = "";

                // Map the five-tab layout onto the six-tab indexes.
                int item = getCurrentItem();
                // For example, with five tabs page 2 is the followed list; it becomes 3 here and
                // selects my_collect, while pages 0 and 1 keep their numbers.
                if (mTitles.length == 5 && item >= 2) {
                    item++;
                }

                if (item == 0) {
                    Utils.sensorsData(v, "我参与的活动搜索");
                    type = "my_joined";
                } else if (item == 1) {
                    Utils.sensorsData(v, "我管理的活动搜索");
                    type = "my_manager";
                } else if (item == 2) {
                    Utils.sensorsData(v, "我发布的活动");
                    type = "my_post";
                } else if (item == 3) {
                    Utils.sensorsData(v, "我关注的活动");
                    type = "my_collect";
                } else if (item == 4) {
                    Utils.sensorsData(v, "我点评的活动");
                    type = "my_review";
                } else if (item == 5) {
                    Utils.sensorsData(v, "其它教研活动");
                    type = Other_Teaching;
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

        setOffscreenPageLimit(getCount());

        if (mEnterCollect) {
            // The followed page sits at index 3 when the published page is present and at 2
            // otherwise; this takes priority over any position extra.
            setCurrentItem(mTitles.length == 6 ? 3 : 2);
        } else if (position >= 0 && position < getCount()) {
            setCurrentItem(position);
        }
    }

    @Override
    public int getContentHeaderViewId() {
        return R.layout.activity_general_huodong_manage_header;
    }
}
