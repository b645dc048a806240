/*
 * Lists the steps of one activity and opens a step screen when a row is tapped. The activity info
 * is handed over through a field set by the factory, not through arguments. getDataFromNet
 * therefore recovers it from the host screen before it makes a request. Loading starts when the
 * views are set, and it runs again on retry and on each update_huodong_detail notification. The
 * response either fills the list and sets view state 0, or sets state 2.
 */
package open.school.app.fragment.huodong;

import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;

import open.school.app.GlobalNotifier;
import open.school.app.activity.huodong.HuodongInfoActivity;
import open.school.app.adapter.huodong.HuodongStepAdapter;
import open.school.app.bean.huodong.HuodongInfo;
import open.school.app.bean.huodong.HuodongStep;
import open.school.app.fragment.base.BaseRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.huodong.HuodongStepListResponse;
import open.school.app.utils.ActivityUtil;

public class HuodongStepListFragment extends BaseRecyclerFragment<HuodongStep> {

    private HuodongInfo mHuodongInfo;

    /**
     * Stores the info in a plain field only, so it is lost if the system recreates the fragment.
     */
    public static HuodongStepListFragment getInstance(HuodongInfo huodongInfo) {
        HuodongStepListFragment fragment = new HuodongStepListFragment();
        fragment.mHuodongInfo = huodongInfo;
        return fragment;
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();

        // Loads as soon as the views are ready, because this fragment does not turn on lazy
        // loading.
        getDataFromNet();
    }

    @Override
    public void getDataFromNet() {
        // A recreated fragment has no info of its own and takes the one its screen has loaded;
        // until then it shows state 2, whose retry comes back here.
        if (mHuodongInfo == null && getActivity() instanceof HuodongInfoActivity) {
            mHuodongInfo = ((HuodongInfoActivity) getActivity()).getHuodongInfo();
        }
        if (mHuodongInfo == null) {
            setViewState(2);
            return;
        }
        // Sets view state 1 while the request runs. Success later sets it to 0, and a failure sets
        // it to 2.
        setViewState(1);

        exeNetworkRequest(0, NetworkRequestFactory.getActivityStepList(mHuodongInfo.getActivityID()));
    }

    @Override
    public Object onNetworkResponse(int requestType, NetworkResponse response) {

        return JsonParser.parseHuodongStepList(response.getText());
    }

    @Override
    public void onNetworkSuccess(int requestType, Object response) {
        HuodongStepListResponse rp = (HuodongStepListResponse) response;
        // A response that parses but reports failure is handled like a network error: state 2 with
        // retry.
        if (rp.isSuccess()) {
            setViewState(0);

            // Replaces the whole step list instead of appending to it.
            setData(rp.getData());
            invalidate();
        } else {
            setViewState(2);
        }
    }

    @Override
    public void onNetworkError(int requestType, NetError error) {
        super.onNetworkError(requestType, error);

        setViewState(2);
    }

    @Override
    public boolean onRetryClick() {
        getDataFromNet();
        return true;
    }

    @Override
    public void onItemClick(View view, int position) {
        HuodongStep item = getItem(position);
        // mHuodongInfo is non-null here, because rows exist only after a successful load, and a
        // request is made only when the info is present.
        ActivityUtil.startHuodongStep(getActivity(), item, mHuodongInfo);
    }

    @Override
    public void onGlobalNotify(GlobalNotifier.TNotifyType type, Object object) {
        super.onGlobalNotify(type, object);

        switch (type) {
            // Reloads the steps whenever the activity detail is reported as changed.
            case update_huodong_detail:
                getDataFromNet();
                break;
        }
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new HuodongStepAdapter();
    }
}
