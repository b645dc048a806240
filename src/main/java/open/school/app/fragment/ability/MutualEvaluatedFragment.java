/*
 * Lists mutual-evaluation records fetched by a single request and shows them through
 * MutualNotEvaluationAdapter. Pull-to-refresh is turned off, so the list reloads only when one of
 * two global notifications arrives. Tapping a row reports the tap and opens the capability detail
 * screen for that row's student evaluation id.
 */
package open.school.app.fragment.ability;

import android.content.Intent;
import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.GlobalNotifier;
import open.school.app.activity.index.CapabilityDetailsActivity;
import open.school.app.adapter.ability.MutualNotEvaluationAdapter;
import open.school.app.bean.statistic.MutualEvaluation;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.utils.UserInfoUtil;
import open.school.app.utils.Utils;

/**
 * 互评 - 已经评价
 */
public class MutualEvaluatedFragment extends BaseSRRecyclerFragment<MutualEvaluation> {
    @Override
    public void getDataFromNet() {
        // Unlike the paged lists in this package, this request passes no limit or offset.
        exeNetworkRequest(0, NetworkRequestFactory.getMutualNotEvaluationList());
    }

    @Override
    public IListResponse<MutualEvaluation> parseNetworkResponse(int what, String result) {
        return JsonParser.parseMutualNotEvaluation(result);
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        super.onNetworkSuccess(requestCode, result);
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new MutualNotEvaluationAdapter();
    }

    @Override
    public View getEmptyView() {
        //判断伪空提示语
        if (UserInfoUtil.isNewestTerm()){
            return Utils.getEmptyView(getActivity(), "空空如也");
        }else {
            return Utils.getEmptyView(getActivity(), "当前不在选择"+Utils.getAbilityString()+"时间范围内");
        }
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Runs after the base setup, so the list cannot be pulled to refresh.
        setEnalbeRefresh(false);
    }

    @Override
    public View getNoMoreDataView() {
        return Utils.getNoMoreDataView(getActivity());
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        MutualEvaluation item = getItem(position);
        // Reports the tap with the ability point name before navigating.
        Utils.sensorsData(view, item.getAbilityPointName());
        Intent intent=new Intent(getActivity(),CapabilityDetailsActivity.class);
        // The detail screen gets the student evaluation id, with isEvaluation 1, from 1, the total
        // result hidden and the task result shown.
        intent.putExtra("id",item.getStudentEvaluationID());
        intent.putExtra("isEvaluation",1);
        intent.putExtra("from",1);
        intent.putExtra("showTotalResult",false);
        intent.putExtra("showTaskResult",true);
        startActivity(intent);
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object result) {
        // Both notification types trigger the same reload. super is not called here, so any other
        // notification type causes no action in this method.
        if(type == GlobalNotifier.TNotifyType.after_evaluation_refresh){
            onRefresh();
        }else if(type == GlobalNotifier.TNotifyType.refresh_mutual_evaluated_list){
            onRefresh();
        }
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }
}
