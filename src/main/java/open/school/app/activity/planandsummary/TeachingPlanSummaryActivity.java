/*
 * Holds the same five list fragments as AreaPlanSummaryActivity, but with the two
 * teaching-research tabs first. The filter button starts hidden and appears only on tabs 2 and 3,
 * the school-based tabs, unless a show_plan_select notification toggles it. A confirmed filter
 * result is published as plan_select_type so the lists can react. Titles and fragments pair by
 * position.
 */
package open.school.app.activity.planandsummary;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import lib.self.util.res.ResLoader;
import lib.self.view.tablayout.SlidingTabLayout;
import lib.self.view.tablayout.listener.OnTabSelectListener;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.activity.base.BaseViewpagerActivity;
import open.school.app.activity.popup.create.SelectPlanTypeActivity;
import open.school.app.fragment.planandsummary.AreaPlanSummaryListFragment;
import open.school.app.fragment.planandsummary.SchoolBasedPlanSummaryListFragment;
import open.school.app.fragment.planandsummary.TeachingPlanSummaryListFragment;

/**
 * 教研计划
 */
public class TeachingPlanSummaryActivity extends BaseViewpagerActivity {

	private String[] mTitles;
	private SlidingTabLayout mLayoutTab;
	/**
	 * Request code for the filter screen; it is checked in onActivityResult.
	 */
	public final static int KGetSelectType = 0x65;

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		getTitleBar().addTextViewMid(R.string.plan_and_summary);
		getTitleBar().addTextViewRight("筛选", ResLoader.getColor(R.color.c_00bb72), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TeachingPlanSummaryActivity.this, SelectPlanTypeActivity.class);
				startActivityForResult(intent, KGetSelectType);
			}
		});
		// Hidden at the start because tab 0 is among the positions that onTabSelect hides it for.
		getTitleBar().getLayoutRight().setVisibility(View.GONE);
	}
	
	@Override
	public void initData() {
		// This order must match the fragment order in the add calls below.
		mTitles = new String[]
				{
						"教研计划",
						"教研总结",
						"校本计划",
						"校本总结",
						"区域计划"
				};
		// Following the tab titles, the first argument is 1 on the plan tab and 2 on the summary
		// tab.
		add(TeachingPlanSummaryListFragment.getTeachingPlanSummaryListFragment(
				1, 1));
		
		add(TeachingPlanSummaryListFragment.getTeachingPlanSummaryListFragment(
				2, 1));
		
		add(SchoolBasedPlanSummaryListFragment.getSchoolBasedPlanSummaryListFragment(1, 0));//校本计划
		add(SchoolBasedPlanSummaryListFragment.getSchoolBasedPlanSummaryListFragment(2, 0));//校本总结
		add(new AreaPlanSummaryListFragment());
	}

	@Override
	public int getContentHeaderViewId() {
		return R.layout.activity_general_huodong_manage_header;
	}

	@Override
	public void findViews() {
		super.findViews();
		mLayoutTab = findViewById(R.id.huodong_manage_header_layout_tab);
	}

	@Override
	public void setViewsValue() {
		super.setViewsValue();
		this.setChildrenScrollable(false);
		mLayoutTab.setViewPager(getViewPager(), mTitles);
		mLayoutTab.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				// Positions 2 and 3 hold the school-based fragments, which are the ones that show
				// the filter at positions 0 and 1 in AreaPlanSummaryActivity.
				if(position ==2||position==3) {
					getTitleBar().getLayoutRight().setVisibility(View.VISIBLE);
				} else {
					getTitleBar().getLayoutRight().setVisibility(View.GONE);
				}
			}
			
			@Override
			public void onTabReselect(int position) {
			}
		});
	}
	
	@Override
	public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object object) {
		super.onGlobalNotify(type, object);
		if(type == GlobalNotifier.TNotifyType.show_plan_select){
			// The payload is unboxed as a boolean, so null or a non-Boolean object throws.
			if((boolean)object) {
				getTitleBar().getLayoutRight().setVisibility(View.VISIBLE);
			} else {
				getTitleBar().getLayoutRight().setVisibility(View.GONE);
			}
		}
	}




	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed pick publishes nothing.
		if(resultCode != Activity.RESULT_OK) {
			return;
		}
		switch(requestCode) {
			case KGetSelectType://获取选择的类型
				// A missing "type" extra publishes 0.
				int type = data.getIntExtra("type", 0);
				GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.plan_select_type, type);
				break;
		}
	}
}
