/*
 * Lists capability assessments fetched page by page with getMyRecommendAbilityList and shows them
 * through MyRecomemendListAdapter. Tapping an item opens the detail screen without any time-window
 * check. The list reloads when the after_evaluation_refresh notification arrives.
 */
package open.school.app.fragment.ability;

import android.content.Intent;
import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.GlobalNotifier;
import open.school.app.activity.index.CapabilityDetailsActivity;
import open.school.app.adapter.ability.MyRecomemendListAdapter;
import open.school.app.bean.statistic.CapabilityAssessment;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.utils.Utils;

/**
 * 我推荐的能力点列表
 */
public class MyRecommendAbilityListFragment extends BaseSRRecyclerFragment<CapabilityAssessment>{

    private final int KCheckCode = 101;
    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getMyRecommendAbilityList(getLimit(), getOffset()));
    }

    @Override
    public IListResponse<CapabilityAssessment> parseNetworkResponse(int what, String result) {
        return JsonParser.parseCapabilityAssessment(result);
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        super.onNetworkSuccess(requestCode, result);
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new MyRecomemendListAdapter();
    }

    @Override
    public View getEmptyView() {
        // Unlike the mutual lists, the empty message does not depend on the term.
        return Utils.getEmptyView(getActivity(), "空空如也");
    }

    @Override
    public View getNoMoreDataView() {
        return Utils.getNoMoreDataView(getActivity());
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        CapabilityAssessment item = getItem(position);
        //不校验时间
        Intent intent=new Intent(getActivity(),CapabilityDetailsActivity.class);
        intent.putExtra("id",item.getStudentEvaluationID());
        intent.putExtra("isEvaluation",1);
        intent.putExtra("from",0);
        intent.putExtra("ownerState",false);
        intent.putExtra("showTaskResult",item.isOwnerState());
        startActivity(intent);
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType t, Object result) {
        super.onGlobalNotify(t, result);
        if(t == GlobalNotifier.TNotifyType.after_evaluation_refresh){
            // Calls refresh, not onRefresh as the other lists do, after super has handled the
            // notification.
            refresh();
        }
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }

}
