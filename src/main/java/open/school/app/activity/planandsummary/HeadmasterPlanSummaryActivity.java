/*
 * A paged list of school plan schemes loaded from the network. Each request calls
 * getAppSchoolPlanScheme with scheme type 0, the current limit and offset, and mTimeStamp. Replies
 * are parsed as area plan-summary lists, and each successful reply stores its timestamp for the
 * next page request. Tapping a row opens that scheme's detail, while an adapter click opens its
 * audit list.
 */
package open.school.app.activity.planandsummary;

import android.content.Intent;
import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.R;
import open.school.app.activity.base.BaseSRRecyclerActivity;
import open.school.app.activity.mine.plan.PlanSchemeAuditListActivity;
import open.school.app.adapter.index.plansummary.CommonPlanSummaryListAdapter;
import open.school.app.bean.index.PlanAndSummary;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.index.plansummary.AreaPlanSummaryListResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

/**
 * 校长（副校长）- 规划总结
 */
public class HeadmasterPlanSummaryActivity
		extends BaseSRRecyclerActivity<PlanAndSummary> {

	/**
	 * Stays 0 until the first successful response. After that it holds the server timestamp from
	 * the most recent successful page.
	 */
	private long mTimeStamp;

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		getTitleBar().addTextViewMid(R.string.plan_and_summary);
	}

	@Override
	public void getDataFromNet() {
		exeNetworkRequest(0, NetworkRequestFactory
				.getAppSchoolPlanScheme(0, getLimit(), getOffset(), mTimeStamp));
	}

	@Override
	public IListResponse<PlanAndSummary> parseNetworkResponse(int what, String response) {
		return JsonParser.parseAreaPlanSummaryList(response);
	}

	@Override
	public void onNetworkSuccess(int requestCode, Object response) {
		super.onNetworkSuccess(requestCode, response);
		AreaPlanSummaryListResponse res = (AreaPlanSummaryListResponse) response;
		// A failed response leaves the previous timestamp in place, so the next request repeats
		// it.
		if(res.isSuccess()) {
			mTimeStamp = res.getInstance().getTimeStamp();
		}
	}
	
	@Override
	public MultiRecyclerAdapterEx initAdapter() {
		// Built with 3, whereas TeacherPlanSummaryActivity builds the same adapter with 4.
		return new CommonPlanSummaryListAdapter(3);
	}
	
	@Override
	public void onItemClick(View v, int position) {
		PlanAndSummary item = getItem(position);
		ActivityUtil.startPlanSchemeDetail(this, item.getSchemeID(), item.getSchemeType(), item.getType());
	}

	@Override
	public void onAdapterClick(int position, View view) {
		PlanAndSummary item = getItem(position);
		Intent intent = new Intent(this, PlanSchemeAuditListActivity.class);
		intent.putExtra("scheme_id", item.getSchemeID());
		startActivity(intent);
	}

	@Override
	public View getEmptyView() {
		return Utils.getEmptyView(this);
	}

	@Override
	public View getNoMoreDataView() {
		return Utils.getNoMoreDataView(this);
	}
}
