/*
 * Lists capability assessments page by page and shows them through MyPushBestAdapter in mode 1.
 * Page size and position come from the base class's limit and offset. Pull-to-refresh is disabled,
 * so reloads come only from two global notifications. Tapping a row opens the capability detail
 * screen for that assessment's evaluation id.
 */
package open.school.app.fragment.ability;

import android.content.Intent;
import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.GlobalNotifier;
import open.school.app.activity.index.CapabilityDetailsActivity;
import open.school.app.adapter.ability.MyPushBestAdapter;
import open.school.app.bean.statistic.CapabilityAssessment;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.utils.UserInfoUtil;
import open.school.app.utils.Utils;

/**
 * 互学 - 已经学习
 */
public class MutualLearnedFragment extends BaseSRRecyclerFragment<CapabilityAssessment> {

    @Override
    public void getDataFromNet() {
        // Each page request carries the base's current limit and offset, so paging state is held
        // by BaseSRRecyclerFragment.
        exeNetworkRequest(0,NetworkRequestFactory.getLearnedList(getLimit(),getOffset()));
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
        return new MyPushBestAdapter(1);
    }

    @Override
    public View getEmptyView() {
        // Outside the newest term, the empty view says the current time is outside the
        // ability-point selection window; otherwise it shows the plain empty message.
        if (UserInfoUtil.isNewestTerm()){
            return Utils.getEmptyView(getActivity(), "空空如也");
        }else {
            return Utils.getEmptyView(getActivity(), "当前不在选择能力点时间范围内");
        }
    }

    @Override
    public View getNoMoreDataView() {
        return Utils.getNoMoreDataView(getActivity());
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        CapabilityAssessment assessment= getItem(position);
        // Reports the tap with the ability point name before navigating.
        Utils.sensorsData(view, assessment.getAbilityPointName());
        Intent intent=new Intent(getActivity(), CapabilityDetailsActivity.class);
        // Sends isEvaluation 1, from 1, showTaskResult false and isNeedRefresh true. Unlike the
        // evaluated list, no showTotalResult extra is sent.
        intent.putExtra("id",assessment.getAbilityPointEvatuationID());
        intent.putExtra("isEvaluation",1);
        intent.putExtra("from",1);
        intent.putExtra("showTaskResult",false);
        intent.putExtra("isNeedRefresh",true);
        startActivity(intent);
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Set after the base setup has run, so pull-to-refresh stays off.
        setEnalbeRefresh(false);
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object result) {
        // super runs first so the base handling of every notification is kept; either of the two
        // types then reloads the list.
        super.onGlobalNotify(type, result);
        if(type == GlobalNotifier.TNotifyType.refresh_my_mutual_learning){
            onRefresh();
        }else if(type == GlobalNotifier.TNotifyType.refresh_mutual_learned_list){
            onRefresh();
        }
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }
}
