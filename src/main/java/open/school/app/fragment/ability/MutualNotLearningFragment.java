/*
 * Lists capability assessments page by page, filtered by the ability point, area, school stage and
 * subject given to the factory. Each page request sends a timestamp taken from the previous
 * successful reply. Paging therefore relies on onNetworkSuccess updating that field after the base
 * class has handled the list. Tapping an item opens the capability detail screen, and setup
 * publishes show_select_learn_action.
 */
package open.school.app.fragment.ability;

import android.content.Intent;
import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.GlobalNotifier;
import open.school.app.activity.index.CapabilityDetailsActivity;
import open.school.app.adapter.ability.MyPushBestAdapter;
import open.school.app.bean.ability.AbilityFilterCriteriaWithTimeStamp;
import open.school.app.bean.index.CapabilityAssessmentResponse;
import open.school.app.bean.statistic.CapabilityAssessment;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.utils.UserInfoUtil;
import open.school.app.utils.Utils;

/**
 * 互学 - 未学习
 */
public class MutualNotLearningFragment extends BaseSRRecyclerFragment<CapabilityAssessment> {
    private int abilityPointID=0;
    private String areaCode ="";
    private int schoolStageID=0;
    private int subjectID=0;
    private boolean mNeedRefresh;
    /**
     * Starts at 0 for the first request and is replaced after each successful reply. Nothing in
     * this class resets it, so a refresh sends the latest value received.
     */
    private Long timeStamp = 0l;
    public static MutualNotLearningFragment getInstance(int abilityPointID, String areaCode, int schoolStageID, int subjectID, boolean needRefresh){
        MutualNotLearningFragment fg = new MutualNotLearningFragment();
        fg.abilityPointID = abilityPointID;
        fg.areaCode = areaCode;
        fg.schoolStageID = schoolStageID;
        fg.subjectID = subjectID;
        fg.mNeedRefresh = needRefresh;
        return fg;
    }

    @Override
    public void getDataFromNet() {
        // Built anew for every page. The two empty strings, the two zeros after the subject and
        // the final 0 are fixed; only the filter fields, limit, offset and timestamp vary.
        AbilityFilterCriteriaWithTimeStamp filter = new AbilityFilterCriteriaWithTimeStamp(abilityPointID,areaCode,"","",getLimit(),getOffset(),
                schoolStageID,subjectID,0,0,timeStamp,0);
        exeNetworkRequest(0,NetworkRequestFactory.getOtherUserEvaluationPagedList(filter));
    }

    @Override
    public IListResponse<CapabilityAssessment> parseNetworkResponse(int what, String result) {
        return JsonParser.parseCapabilityAssessment(result);
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        super.onNetworkSuccess(requestCode, result);
        // The cast expects parseNetworkResponse to have produced a CapabilityAssessmentResponse.
        // The timestamp is taken only when the reply reports success, so a failed page keeps the
        // previous value.
        CapabilityAssessmentResponse response = (CapabilityAssessmentResponse) result;
        if(response.success){
            timeStamp = response.instance.getTimeStamp();
        }
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new MyPushBestAdapter(1);
    }

    @Override
    public View getEmptyView() {
        // Outside the newest term, the empty view says the current time is outside the
        // ability-point selection window.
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
        Utils.sensorsData(view, assessment.getAbilityPointName());
        Intent intent=new Intent(getActivity(), CapabilityDetailsActivity.class);
        // Sends the evaluation id with isEvaluation 1, from 1, showTaskResult false and
        // isNeedRefresh true, matching the learned list.
        intent.putExtra("id",assessment.getAbilityPointEvatuationID());
        intent.putExtra("isEvaluation",1);
        intent.putExtra("from",1);
        intent.putExtra("showTaskResult",false);
        intent.putExtra("isNeedRefresh",true);
        startActivity(intent);
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object result) {
        // super runs first; refresh_my_mutual_learning and refresh_mutual_not_learn_list both
        // reload the list.
        super.onGlobalNotify(type, result);
        if(type == GlobalNotifier.TNotifyType.refresh_my_mutual_learning){
            onRefresh();
        }else if(type == GlobalNotifier.TNotifyType.refresh_mutual_not_learn_list){
            onRefresh();
        }
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Pull-to-refresh follows the factory flag, and show_select_learn_action is published with
        // true once the views are set.
        setEnalbeRefresh(mNeedRefresh);

        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.show_select_learn_action, true);
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }
}
