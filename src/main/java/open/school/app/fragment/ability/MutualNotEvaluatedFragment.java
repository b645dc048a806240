/*
 * Lists mutual-evaluation ability points page by page, filtered by the ability point, area, school
 * stage and subject given to the factory. In the newest term, opening an item first asks the
 * server whether evaluation may start, through a separate request with its own listener. In older
 * terms the detail screen opens straight away. Setup publishes show_select_mutual_action, and two
 * global notifications trigger a reload.
 */
package open.school.app.fragment.ability;

import android.content.Intent;
import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;
import lib.self.network.bean.NetworkListener;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.utils.ToastUtil;

import open.school.app.GlobalNotifier;
import open.school.app.activity.index.CapabilityDetailsActivity;
import open.school.app.adapter.index.MutualEvaluationAdapter;
import open.school.app.bean.ability.AbilityFilterCriteria;
import open.school.app.bean.statistic.MutualEvaluatedAbility;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.StringResponse;
import open.school.app.utils.UserInfoUtil;
import open.school.app.utils.Utils;

/**
 * 互评 - 未评价
 */
public class MutualNotEvaluatedFragment extends BaseSRRecyclerFragment<MutualEvaluatedAbility> {
    /**
     * The filter values go onto fields that getDataFromNet reads for every page; a fragment built
     * any other way keeps the field defaults.
     */
    public static MutualNotEvaluatedFragment getInstance(int abilityPointID,
                                                         String areaCode, int schoolStageID, int subjectID,
                                                         boolean needRefresh){
        MutualNotEvaluatedFragment fg =new MutualNotEvaluatedFragment();
        fg.abilityPointID=abilityPointID;
        fg.areaCode=areaCode;
        fg.schoolStageID=schoolStageID;
        fg.subjectID=subjectID;
        fg.mNeedRefresh=needRefresh;
        return fg;
    }

    private int abilityPointID=0;
    private String areaCode ="";
    private int schoolStageID=0;
    private int subjectID=0;
    /**
     * Whether pull-to-refresh is allowed; it stays false unless the factory passes true.
     */
    private boolean mNeedRefresh;
    @Override
    public void getDataFromNet() {
        // The criteria are rebuilt for every page so they pick up the current limit and offset;
        // the last two arguments are fixed at 0.
        AbilityFilterCriteria criteria=new AbilityFilterCriteria(abilityPointID,areaCode,getLimit(),getOffset(),
                schoolStageID,subjectID,0,0);
        exeNetworkRequest(0,NetworkRequestFactory.getMutualEvaluatedList(criteria));
    }

    @Override
    public IListResponse<MutualEvaluatedAbility> parseNetworkResponse(int what, String result) {
        return JsonParser.parseMutualEvaluatedList(result);
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        super.onNetworkSuccess(requestCode, result);
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new MutualEvaluationAdapter();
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
    public View getNoMoreDataView() {
        return Utils.getNoMoreDataView(getActivity());
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        MutualEvaluatedAbility item = getItem(position);
        Utils.sensorsData(view, item.getAbilityPointName());
        //最新学期需先检测评价状态
        if (UserInfoUtil.isNewestTerm()) {
            checkStatus(item.getAbilityPointEvatuationID());
        }else {
            Intent intent = new Intent(getActivity(), CapabilityDetailsActivity.class);
            intent.putExtra("id", item.getAbilityPointEvatuationID());
            intent.putExtra("isEvaluation", 1);
            intent.putExtra("from",1);
            startActivity(intent);
        }
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Publishes show_select_mutual_action with value true each time the views are set up.
        GlobalNotifier.getInstance().publish(GlobalNotifier.TNotifyType.show_select_mutual_action, true);
        // Pull-to-refresh follows the flag given to the factory.
        setEnalbeRefresh(mNeedRefresh);
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object result) {
        // Both notification types reload the list; super is not called, so other types do nothing
        // here.
        if(type == GlobalNotifier.TNotifyType.after_evaluation_refresh){
            onRefresh();
        }else if(type == GlobalNotifier.TNotifyType.refresh_mutual_not_evaluated_list){
            onRefresh();
        }
    }


    // 检测评价能力点的状态
    private void checkStatus(final int id){
        // Uses request code 101 and its own listener, so the reply is parsed as a StringResponse
        // below rather than as a list page.
        exeNetworkRequest(101, NetworkRequestFactory.checkStudentEvaluation(id), new NetworkListener() {

            @Override
            public Object onNetworkResponse(int requestCode, NetworkResponse response) {
                return JsonParser.parseStringResponse(response.getText());
            }

            @Override
            public void onNetworkSuccess(int requestCode, Object result) {
                StringResponse bean=(StringResponse)result;
                // On success the screen opens for the checked id with isEvaluation 0 and from 1.
                // On failure the server's errorMsg is shown in a centred toast and nothing opens.
                if (bean.success){
                    Intent intent=new Intent(getActivity(),CapabilityDetailsActivity.class);
                    intent.putExtra("id",id);
                    intent.putExtra("isEvaluation",0);
                    intent.putExtra("from",1);
                    startActivity(intent);
                }else {
                    ToastUtil.showToastCenter(getActivity(),bean.errorMsg);
                }
            }

            @Override
            public void onNetworkError(int requestCode, NetError error) {
            }

            @Override
            public void onNetworkProgress(int requestCode, float progress, long total) {
            }
        });
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }
}
