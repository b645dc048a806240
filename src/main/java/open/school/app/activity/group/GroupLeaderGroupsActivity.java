/*
 * Shows a two-tab pager of groups the user manages and groups the user has joined, with a
 * title-bar button whose action and label follow the selected tab. The is_area_subject_group extra
 * switches the title and makes the button open area subject group creation on both tabs. Without
 * it, tab 0 starts group creation and tab 1 opens the join screen.
 */
package open.school.app.activity.group;

import android.content.Intent;
import android.widget.TextView;

import lib.self.tools.PageChangeListener;
import lib.self.util.res.ResLoader;
import lib.self.view.tablayout.SlidingTabLayout;

import open.school.app.R;
import open.school.app.activity.base.BaseViewpagerActivity;
import open.school.app.fragment.group.JoinGroupListFragment;
import open.school.app.fragment.group.ManageGroupListFragment;
import open.school.app.utils.ActivityUtil;

public class GroupLeaderGroupsActivity extends BaseViewpagerActivity {

    /**
     * The title order must match the order in which initData adds the fragments.
     */
    private String[] mTitles = {"我管理的", "我加入的"};

    private SlidingTabLayout mLayoutTab;
    private TextView mTvTitleRight;


    private boolean mIsAreaSubjectGroup;


    @Override
    public void initData() {
        // The managed-groups fragment is page 0 and the joined-groups fragment is page 1; the
        // button handler and the page listener both rely on this order.
        add(new ManageGroupListFragment());
        add(new JoinGroupListFragment());

        if (getIntent() != null) {
            // A missing intent or extra leaves the normal group-management mode.
            mIsAreaSubjectGroup = getIntent().getBooleanExtra("is_area_subject_group", false);
        }

    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        if (mIsAreaSubjectGroup) {
            getTitleBar().addTextViewMid("区域学科组");
        } else {
            getTitleBar().addTextViewMid("小组管理");
        }

        // The reference is kept so that the page listener can relabel the button; it starts as
        // "新建" whatever the mode.
        mTvTitleRight = getTitleBar().addTextViewRight("新建",
                ResLoader.getColor(R.color.c_00bb72),
                v -> {
                    // Page 0 always creates a group. On page 1, area mode still creates, and
                    // normal mode joins a group.
                    if (getCurrentItem() == 0) {

                        if (mIsAreaSubjectGroup) {
                            createAreaGroup();
                        } else {
                            ActivityUtil.startCreateGroup(this, true, false, false);
                        }
                    } else {
                        if (mIsAreaSubjectGroup) {
                            createAreaGroup();
                        } else {
                            startActivity(JoinGroupActivity.class);
                        }
                    }
                });
    }

    public void createAreaGroup() {
        Intent intent = new Intent(this, CreateAreaSubjectGroupActivity.class);
        // The create screen is opened with editing allowed.
        intent.putExtra("can_edit_group", true);
        startActivity(intent);
    }


    @Override
    public void findViews() {
        super.findViews();
        mLayoutTab = (SlidingTabLayout) findViewById(R.id.groups_header_layout_tab);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        mLayoutTab.setViewPager(getViewPager(), mTitles);

        getViewPager().addOnPageChangeListener(new PageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The label follows the same rule as the button handler: "new build" unless page 1
                // is selected in normal mode, where it reads "join group".
                if (position == 0) {
                    mTvTitleRight.setText(getString(R.string.new_build));
                } else {
                    if (mIsAreaSubjectGroup) {
                        mTvTitleRight.setText(getString(R.string.new_build));
                    } else {
                        mTvTitleRight.setText(getString(R.string.join_group));
                    }
                }
            }
        });
    }

    @Override
    public int getContentHeaderViewId() {
        return R.layout.activity_groups_header;
    }
}
