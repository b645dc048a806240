/*
 * Hosts two member-list pages, not complete (type 0) and complete (type 1), in a pager that cannot
 * be swiped and is switched by a segment tab in the header. initData must add the pages before
 * setViewsValue runs, because that step sizes the offscreen limit from getCount.
 */
package open.school.app.fragment.huodong;

import lib.self.tools.TabSelectListener;
import lib.self.view.tablayout.SegmentTabLayout;

import open.school.app.R;
import open.school.app.fragment.base.BaseViewPagerFragment;

public class HuodongMembersFragment extends BaseViewPagerFragment {

    private SegmentTabLayout mLayoutTab;

    private int mActivityId;
    private String[] mTitles;
    private final int KTypeNotComplete = 0;
    private final int KTypeComplete = 1;

    @Override
    protected boolean useLazyLoad() {
        return false;
    }

    @Override
    public void initData() {
        mActivityId = getIntent().getIntExtra("activity_id", 0);

        // The order of the titles matches the order of add, so tab position N opens page N.
        mTitles = new String[]{"未完成", "已完成"};
        add(HuodongMemberListFragment.getInstance(KTypeNotComplete));
        add(HuodongMemberListFragment.getInstance(KTypeComplete));
    }

    @Override
    public void findViews() {
        super.findViews();
        mLayoutTab = (SegmentTabLayout) findViewById(R.id.huodong_segment_layout_tab);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Swiping is turned off, so the tab listener below is the only way to change pages.
        setPagerScrollable(false);
        mLayoutTab.setTabData(mTitles);
        // Keeps every page alive (2 here), so switching tabs does not destroy the lists or trigger
        // reloads.
        setOffscreenPageLimit(getCount());
        mLayoutTab.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                getViewPager().setCurrentItem(position);
            }
        });
    }

    @Override
    public int getContentHeaderViewId() {
        return R.layout.huodong_segment_header;
    }
}
