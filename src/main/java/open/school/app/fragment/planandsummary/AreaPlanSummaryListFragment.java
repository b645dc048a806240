/*
 * Shows a lazily loaded, paged list of plan and summary items fetched with getAppAllAreaPlan. Each
 * request sends the limit, the offset, the last server timestamp and a term id. A successful
 * response stores a new timestamp for the next request. Rows are drawn by the shared plan summary
 * adapter in mode KTypeTwo, and a tap opens the plan scheme detail with a scheme type of 1 and
 * that same value.
 */
package open.school.app.fragment.planandsummary;

import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.adapter.index.plansummary.CommonPlanSummaryListAdapter;
import open.school.app.bean.index.PlanAndSummary;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.index.plansummary.AreaPlanSummaryListResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

/**
 * 区域方案
 */

public class AreaPlanSummaryListFragment extends BaseSRRecyclerFragment<PlanAndSummary> {

    /**
     * Used both as the adapter mode and as the last argument to the detail screen, so changing it
     * affects both places.
     */
    private final int KTypeTwo = 2;

    private long mTimeStamp;

    /**
     * Never reassigned in this class, so every request sends term id 0.
     */
    private int mTermId = 0;

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0,
                NetworkRequestFactory.getAppAllAreaPlan(getLimit(),
                        getOffset(), mTimeStamp, mTermId));
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }

    @Override
    public IListResponse<PlanAndSummary> parseNetworkResponse(int requestCode, String text) {
        return JsonParser.parseAreaPlanSummaryList(text);
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        super.onNetworkSuccess(requestCode, result);
        AreaPlanSummaryListResponse response = (AreaPlanSummaryListResponse) result;
        if (response.isSuccess()) {
            // Only a successful response moves the timestamp, so after a failed page the next
            // request still sends the previous one.
            mTimeStamp = response.getInstance().getTimeStamp();
        }
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new CommonPlanSummaryListAdapter(KTypeTwo);
    }

    @Override
    public void onItemClick(View view, int position) {
        PlanAndSummary data = getItem(position);
        ActivityUtil.startPlanSchemeDetail(getContext(), data.getSchemeID(),
                1, KTypeTwo);
    }

    @Override
    public View getEmptyView() {
        return Utils.getEmptyView(getActivity());
    }

    @Override
    public View getNoMoreDataView() {
        return Utils.getNoMoreDataView(getActivity());
    }

}
