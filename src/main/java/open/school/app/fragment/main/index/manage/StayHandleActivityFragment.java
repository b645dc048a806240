/*
 * Shows a lazily loaded, paged list of activity to-do items and sends a tap on a row either to the
 * step screen or to the activity detail screen. Each fetch sends the current limit, offset and the
 * stored timeStamp. After a successful parse, the timeStamp from the response instance is kept for
 * the next fetch. A global update_huodong_detail notice zeroes that timeStamp before refreshing.
 */
package open.school.app.fragment.main.index.manage;

import android.util.Log;
import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.GlobalNotifier;
import open.school.app.R;
import open.school.app.adapter.index.manage.StayHandleActivityAdapter;
import open.school.app.bean.huodong.HuodongInfo;
import open.school.app.bean.huodong.HuodongStep;
import open.school.app.bean.huodong.StayHandleActivityBean;
import open.school.app.bean.huodong.StayHandlerResponse;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

public class StayHandleActivityFragment extends BaseSRRecyclerFragment<StayHandleActivityBean> {
    /**
     * Marker sent with every list request: 0 until a successful response supplies one, and set
     * back to 0 on a global detail update.
     */
    private Long timeStamp = 0L;

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getMyActivityToDoList(1, getLimit(), getOffset(), timeStamp));
    }

    @Override
    public IListResponse<StayHandleActivityBean> parseNetworkResponse(int requestCode, String text) {
        return JsonParser.parseStayHandle(text);
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object data) {
        super.onNetworkSuccess(requestCode, data);
        StayHandlerResponse response = (StayHandlerResponse) data;
        // Only a successful response with a non-null instance replaces timeStamp; otherwise the
        // previous value is sent again with the next fetch.
        if (response.success&&null!=response.getInstance()) {
            timeStamp = response.getInstance().getTimeStamp();
            Log.d("size", getData().size() + "");
        }
    }

    @Override
    public View getEmptyView() {
        return Utils.getEmptyView(getActivity(), "暂无活动待办");
    }

    @Override
    public View getNoMoreDataView() {
        return Utils.getNoMoreDataView(getActivity());
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new StayHandleActivityAdapter();
    }

    @Override
    public void onAdapterClick(int position, View v) {
        super.onAdapterClick(position, v);
        StayHandleActivityBean bean = getItem(position);
        // The title and action label both open the step screen, with a step and an activity built
        // from the row's fields. The description opens the detail screen. Any other view id does
        // nothing.
        switch (v.getId()) {
            case R.id.tv_action:
            case R.id.tv_title:
                HuodongStep huodongStep = new HuodongStep();
                huodongStep.setStepID(bean.getStepID());
                huodongStep.setStepType(bean.getStepType());
                huodongStep.setStepName(bean.getToDoName());
                huodongStep.setEvaluateCourseType(bean.getEvaluateCourseType());
                huodongStep.setOpenComment(bean.isOpenComment());
                huodongStep.setCompleteState(bean.getCompleteState());
                HuodongInfo huodongInfo = new HuodongInfo();
                huodongInfo.setActivityID(bean.getActivityID());
                huodongInfo.setName(bean.getActName());
                huodongInfo.setImageUrl(bean.getImageUrl());
                // Every row opened from here is passed on with the member flag set to true,
                // whatever the row holds.
                huodongInfo.setCurrentUserIsActivityMember(true);
                huodongInfo.setManager(bean.isManager());
                ActivityUtil.startHuodongStep(getActivity(), huodongStep, huodongInfo);
                break;
            case R.id.tv_des:
                ActivityUtil.startHuodongDetail(getActivity(), bean.getActivityID());
                break;
        }
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType notifyType, Object hints) {
        super.onGlobalNotify(notifyType, hints);
        switch (notifyType) {
            case update_huodong_detail:
                // Clearing the marker first means the refreshed list is requested with timeStamp 0
                // instead of the value from the last page.
                timeStamp = 0L;
                refresh();
                break;
        }
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }
}
