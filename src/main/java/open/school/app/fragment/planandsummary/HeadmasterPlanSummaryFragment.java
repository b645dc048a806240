/*
 * Lists plan and summary items from getAppSchoolPlanScheme, filtered by the type given to
 * getInstance, and loads lazily. Requests carry the limit, the offset and the timestamp stored
 * from the last successful response. The same type picks the adapter's display mode and decides
 * where a tap on a row leads. A click reported by the adapter from inside a row opens the audit
 * list for that item's scheme.
 */
package open.school.app.fragment.planandsummary;

import android.content.Intent;
import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.activity.mine.plan.PlanSchemeAuditListActivity;
import open.school.app.activity.planandsummary.PlanSchemeDetailActivity;
import open.school.app.adapter.index.plansummary.CommonPlanSummaryListAdapter;
import open.school.app.bean.index.PlanAndSummary;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.index.plansummary.AreaPlanSummaryListResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

/**
 * 校长方案
 */
public class HeadmasterPlanSummaryFragment extends BaseSRRecyclerFragment<PlanAndSummary> {

    private long mTimeStamp;
    private int mType;

    /**
     * Sets mType straight on the field, so a fragment made with the no-arg constructor keeps mType
     * 0 and behaves as the type-0 list.
     */
    public static HeadmasterPlanSummaryFragment getInstance(int type) {
        HeadmasterPlanSummaryFragment response = new HeadmasterPlanSummaryFragment();
        response.mType = type;
        return response;
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.
                getAppSchoolPlanScheme(mType, getLimit(), getOffset(), mTimeStamp));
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
            mTimeStamp = response.getInstance().getTimeStamp();
        }
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        // Maps the fragment type to the adapter mode: 0 gives 3, 4 gives 33, and any other value,
        // such as 1, gives 5.
        int type;
        if (mType == 0) {
            type = 3;
        } else if (mType == 4) {
            type = 33;
        } else {
            type = 5;
        }
        return new CommonPlanSummaryListAdapter(type);
    }

    @Override
    public void onItemClick(View view, int position) {
        PlanAndSummary data = getItem(position);
        // Type 0 opens the detail through ActivityUtil with the row's own scheme type and type.
        // Other types start PlanSchemeDetailActivity directly, with the scheme id and the
        // fragment's type as extras.
        if (mType == 0) {
            ActivityUtil.startPlanSchemeDetail(getActivity(), data.getSchemeID(), data.getSchemeType(), data.getType());
        } else {
            startActivity(new Intent(getActivity(), PlanSchemeDetailActivity.class).
                    putExtra("id", data.getSchemeID()).
                    putExtra("type", mType));
        }
    }

    @Override
    public void onAdapterClick(int position, View view) {
        PlanAndSummary data = getItem(position);
        startActivity(new Intent(getActivity(), PlanSchemeAuditListActivity.class).
                putExtra("scheme_id", data.getSchemeID()));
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
