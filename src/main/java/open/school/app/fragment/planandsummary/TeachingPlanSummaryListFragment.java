/*
 * Shows a lazily loaded, paged list of teaching plan and summary items from
 * getAppTeachingPlanSchemePagedList. Each request sends the limit, the offset, the timestamp kept
 * from the last successful response, a fixed 0 and mSchemeType. Rows use the shared plan summary
 * adapter in mode KTypeOne. A tap opens the plan scheme detail with the fragment's scheme type and
 * owner type rather than values taken from the row.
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
import open.school.app.network.response.index.plansummary.TeachingPlanSummaryListResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

/**
 * 教学科研
 */

public class TeachingPlanSummaryListFragment extends BaseSRRecyclerFragment<PlanAndSummary> {
    private long mTimeStamp;

    private final int KTypeOne = 1;
    private int mSchemeType = 1;
    private int mType = 0;

    /**
     * type becomes mSchemeType and ownerType becomes mType; without this factory they stay at 1
     * and 0.
     */
    public static TeachingPlanSummaryListFragment getTeachingPlanSummaryListFragment(int type, int ownerType) {
        TeachingPlanSummaryListFragment fragment = new TeachingPlanSummaryListFragment();
        fragment.mSchemeType = type;
        fragment.mType = ownerType;
        return fragment;
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0,
                NetworkRequestFactory.getAppTeachingPlanSchemePagedList(getLimit(),
                        getOffset(), mTimeStamp, 0, mSchemeType));
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }

    @Override
    public IListResponse<PlanAndSummary> parseNetworkResponse(int requestCode, String text) {
        return JsonParser.parseTeachingPlanSummaryList(text);
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        super.onNetworkSuccess(requestCode, result);
        TeachingPlanSummaryListResponse response = (TeachingPlanSummaryListResponse) result;
        if (response.isSuccess()) {
            // Only a successful response moves the timestamp, so after a failed page the next
            // request still sends the previous one.
            mTimeStamp = response.getInstance().getTimeStamp();
        }
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new CommonPlanSummaryListAdapter(KTypeOne);
    }

    @Override
    public void onItemClick(View view, int position) {
        PlanAndSummary data = getItem(position);
        ActivityUtil.startPlanSchemeDetail(getContext(), data.getSchemeID(), mSchemeType, mType);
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
