/*
 * Shows two homework member lists, submitted and not submitted, in a pager under a segment tab
 * bar. The launching intent supplies the starting page and both counts, which initData turns into
 * tab titles before setViewsValue links tabs and pager.
 */
package open.school.app.activity.huodong;

import lib.self.tools.PageChangeListener;
import lib.self.tools.TabSelectListener;
import lib.self.view.tablayout.SegmentTabLayout;

import open.school.app.R;
import open.school.app.activity.base.BaseViewpagerActivity;
import open.school.app.fragment.huodong.HomeworkMemberListFragment;

public class HomeworkMembersActivity extends BaseViewpagerActivity {

    private int mSubmittedCount;
    private int mNotSubmittedCount;
    private int mPosition;
    private SegmentTabLayout mLayoutTab;
    private String[] mTitles;

    @Override
    public void initData() {
        // Missing extras default to 0, so the first page opens and both titles show (0).
        mPosition = getIntent().getIntExtra("position", 0);
        mSubmittedCount = getIntent().getIntExtra("submitted_count", 0);
        mNotSubmittedCount = getIntent().getIntExtra("not_submitted_count", 0);
        mTitles = new String[]{
                "已提交(" + mSubmittedCount + ")",
                "未提交(" + mNotSubmittedCount + ")",
        };
        // Page order must match mTitles, since a tab index is used directly as the page index.
        add(HomeworkMemberListFragment.getFragment(2));
        add(HomeworkMemberListFragment.getFragment(1));
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("任务提交统计");
    }

    @Override
    public void findViews() {
        super.findViews();
        mLayoutTab = (SegmentTabLayout) findViewById(R.id.homework_members_layout_tab);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // The same index goes to pager and tabs before the listeners are attached, so both start
        // on one page.
        setCurrentItem(mPosition);
        mLayoutTab.setTabData(mTitles);
        mLayoutTab.setCurrentTab(mPosition);
        // keep the segment tabs and the view pager in sync
        mLayoutTab.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                getViewPager().setCurrentItem(position);
            }
        });
        getViewPager().addOnPageChangeListener(new PageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mLayoutTab.setCurrentTab(position);
            }
        });

        // The page count, 2 here, is used as the off-screen limit so switching tabs keeps the
        // other list's page alive.
        setOffscreenPageLimit(getCount());
    }

    @Override
    public int getContentHeaderViewId() {
        return R.layout.homework_members_header;
    }
}
