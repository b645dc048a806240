/*
 * Shows a single pager page, a HeadmasterPlanSummaryFragment built with argument 5 (marked 月报),
 * under the title 研修月报.
 */
package open.school.app.activity.planandsummary;

import open.school.app.activity.base.BaseViewpagerActivity;
import open.school.app.fragment.planandsummary.HeadmasterPlanSummaryFragment;

public class HeadmasterMonthReportActivity extends BaseViewpagerActivity {

	@Override
	public void initData() {
		add(HeadmasterPlanSummaryFragment.getInstance(5));//月报
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		getTitleBar().addTextViewMid("研修月报");
	}

}
