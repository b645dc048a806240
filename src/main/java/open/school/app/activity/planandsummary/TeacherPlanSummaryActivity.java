/*
 * A teacher-side paged list of school plan schemes. The "type" intent extra chooses scheme type 0
 * when it is 1 and type 3 for any other value. Every page request also passes limit, offset and
 * the last server timestamp. Responses are parsed as area plan-summary lists, each successful one
 * updates mTimeStamp, and tapping a row opens its detail.
 */
package open.school.app.activity.planandsummary;

import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.R;
import open.school.app.activity.BaseNewSRRecyclerActivity;
import open.school.app.adapter.index.plansummary.CommonPlanSummaryListAdapter;
import open.school.app.bean.index.PlanAndSummary;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.index.plansummary.AreaPlanSummaryListResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

/**
 * 教师端 学校规划 or 学校总结
 */
public class TeacherPlanSummaryActivity
		extends BaseNewSRRecyclerActivity<PlanAndSummary> {

	/**
	 * Starts at 0 and afterwards holds the timestamp from the last successful page.
	 */
	private long mTimeStamp;
	private int mType;//1 规划 ， 其他 总结

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		getTitleBar().addTextViewMid(R.string.plan_and_summary);
	}

	@Override
	public void initData() {
		super.initData();
		// When the extra is absent, mType is -1, which falls into the non-1 branch of
		// getDataFromNet.
		mType = getIntent().getIntExtra("type", -1);
	}

	@Override
	public void getDataFromNet() {
		// For example, type 1 requests getAppSchoolPlanScheme(0, …), while type 2 or a missing
		// extra (-1) requests getAppSchoolPlanScheme(3, …).
		if(mType == 1) {
			exeNetworkRequest(0, NetworkRequestFactory
					.getAppSchoolPlanScheme(0, getLimit(), getOffset(), mTimeStamp));
		} else {
			exeNetworkRequest(0, NetworkRequestFactory
					.getAppSchoolPlanScheme(3, getLimit(), getOffset(), mTimeStamp));
		}
	}

	@Override
	public IListResponse<PlanAndSummary> parseNetworkResponse(int what, String response) {
		return JsonParser.parseAreaPlanSummaryList(response);
	}

	@Override
	public void onNetworkSuccess(int requestCode, Object response) {
		super.onNetworkSuccess(requestCode, response);
		AreaPlanSummaryListResponse res = (AreaPlanSummaryListResponse) response;
		// Only successful replies replace the timestamp; a failure keeps the older value for the
		// next request.
		if(res.isSuccess()) {
			mTimeStamp = res.getInstance().getTimeStamp();
		}
	}
	
	@Override
	public MultiRecyclerAdapterEx initAdapter() {
		// The adapter mode is fixed at 4 no matter what mType is.
		int type = 4;
		return new CommonPlanSummaryListAdapter(type);
	}

	@Override
	public void onItemClick(View v, int position) {
		PlanAndSummary item = getItem(position);
		ActivityUtil.startPlanSchemeDetail(this, item.getSchemeID(), item.getSchemeType(), item.getType());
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
