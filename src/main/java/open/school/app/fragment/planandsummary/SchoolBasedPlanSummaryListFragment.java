/*
 * Hosts two lazily loaded pages behind a segment tab header: the published-school list and the
 * unpublished-school list, in the same order as the titles. mSchemeType goes to both lists, while
 * mType is passed only to the published one. Switching tabs moves the pager and publishes
 * show_plan_select as true for the first tab and false for the second.
 */
package open.school.app.fragment.planandsummary;

import lib.self.tools.TabSelectListener;
import lib.self.view.tablayout.SegmentTabLayout;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.fragment.base.BaseViewPagerFragment;

public class SchoolBasedPlanSummaryListFragment extends BaseViewPagerFragment {

    private SegmentTabLayout mLayoutTab;
    private String[] mTitles;
    private int mSchemeType = 1;
    private int mType = 0;

    public static SchoolBasedPlanSummaryListFragment getSchoolBasedPlanSummaryListFragment(int type, int ownerType) {
        SchoolBasedPlanSummaryListFragment fragment = new SchoolBasedPlanSummaryListFragment();
        fragment.mSchemeType = type;
        fragment.mType = ownerType;
        return fragment;
    }

    @Override
    public void initData() {
        // The titles are filled here and read in setViewsValue, so initData has to run before it
        // or setTabData would receive null.
        mTitles = new String[]{"已发布学校", "未发布学校"};

        add(PublishedSchoolListFragment.getPublishedSchoolListFragment(mSchemeType, mType));
        add(UnpublishedSchoolListFragment.getUnpublishedSchoolListFragment(mSchemeType));
    }

    @Override
    public int getContentHeaderViewId() {
        return R.layout.common_segment_header;
    }

    @Override
    public void findViews() {
        super.findViews();
        mLayoutTab = (SegmentTabLayout) findViewById(R.id.common_segment_layout_tab);
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Swiping is turned off, so pages change only through the tab listener, which also sends
        // the show_plan_select notice.
        setPagerScrollable(false);
        mLayoutTab.setTabData(mTitles);
        mLayoutTab.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                getViewPager().setCurrentItem(position);
                if (position == 0) {
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.show_plan_select, true);
                } else {
                    GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.show_plan_select, false);
                }
            }
        });
        getDataFromNet();
    }

}
