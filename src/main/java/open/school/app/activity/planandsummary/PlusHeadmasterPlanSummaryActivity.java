/*
 * A two-tab pager of HeadmasterPlanSummaryFragment pages. Argument 4 appears under 学校发展规划 and
 * argument 0 under the plan_and_summary string, with the tabs bound to the pager in the shared
 * header layout.
 */
package open.school.app.activity.planandsummary;

import lib.self.view.tablayout.SlidingTabLayout;

import open.school.app.R;
import open.school.app.activity.base.BaseViewpagerActivity;
import open.school.app.fragment.planandsummary.HeadmasterPlanSummaryFragment;

public class PlusHeadmasterPlanSummaryActivity extends BaseViewpagerActivity {

	private String[] mTitles;
	private SlidingTabLayout mLayoutTab;

	@Override
	public void initData() {
		// Fragment order must match the mTitles order below, because the tab layout pairs them by
		// position.
		add(HeadmasterPlanSummaryFragment.getInstance(4));
		add(HeadmasterPlanSummaryFragment.getInstance(0));//规划
		mTitles = new String[]
				{
						"学校发展规划",
						getResources().getString(R.string.plan_and_summary)
				};
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		getTitleBar().addTextViewMid("规划总结");
	}

	@Override
	public void findViews() {
		super.findViews();
		// This id comes from the layout returned by getContentHeaderViewId, the same header
		// AreaPlanSummaryActivity uses.
		mLayoutTab = findViewById(R.id.huodong_manage_header_layout_tab);
	}

	@Override
	public void setViewsValue() {
		super.setViewsValue();
		mLayoutTab.setViewPager(getViewPager(), mTitles);
		setOffscreenPageLimit(getCount());
	}

	@Override
	public int getContentHeaderViewId() {
		return R.layout.activity_general_huodong_manage_header;
	}
}
