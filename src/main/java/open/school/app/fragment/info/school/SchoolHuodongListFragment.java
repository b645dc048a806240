/*
 * Shows a paged list of one school's activities, with the school code read from the hosting
 * intent's extras. Each request carries the code, an empty string, the time stamp from the
 * previous successful load, and the base class's limit and offset. The search header stays hidden
 * until a load returns rows, and tapping it opens activity search for the same school. Tapping a
 * row runs an activity permission check, and only the check's callback opens the activity detail.
 */
package open.school.app.fragment.info.school;

import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.activity.info.school.SearchSchoolHuodongActivity;
import open.school.app.adapter.info.school.SchoolHuodongAdapter;
import open.school.app.bean.ActivityCheckListener;
import open.school.app.bean.info.SchoolHuodong;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.info.SchoolHuodongListResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

/**
 * 学校 获取活动列表
 */
public class SchoolHuodongListFragment extends BaseSRRecyclerFragment<SchoolHuodong> implements ActivityCheckListener {

    private String mSchoolCode;
    /**
     * Zero for the first request, then replaced by the time stamp of each successful load.
     */
    private long   mTimeStamp;

    @Override
    public void initData() {
        mSchoolCode = getIntent().getStringExtra("school_code");
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Hidden at setup; onNetworkSuccess shows it once getData() is non-empty, and nothing here
        // hides it again.
        hideHeaderView();
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getSchoolHuodongList(mSchoolCode, "", mTimeStamp, getLimit(), getOffset()));
    }

    @Override
    public IListResponse<SchoolHuodong> parseNetworkResponse(int what, String result) {
        return JsonParser.parseSchoolHuodongList(result);
    }

    @Override
    public void onNetworkSuccess(int what, Object result) {
        super.onNetworkSuccess(what, result);

        SchoolHuodongListResponse response = (SchoolHuodongListResponse) result;
        // The cast assumes every result is the SchoolHuodongListResponse built by
        // parseSchoolHuodongList; the stored value is sent by the next getDataFromNet call.
        mTimeStamp = response.getInstance().getTimeStamp();

        if (!getData().isEmpty()) {
            showHeaderView();
        }
    }

    @Override
    public View getHeaderView() {
        return Utils.getListHeaderSearch(getLayoutInflater(), "请输入活动名称", this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), SearchSchoolHuodongActivity.class);
        intent.putExtra("school_code", mSchoolCode);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onItemClick(View v, int position) {
        SchoolHuodong huodong = getItem(position);
        // No detail opens here; navigation waits for onAfterActivityCheckListener, which receives
        // the activity ID back.
        ActivityUtil.checkActivityPermission(getActivity(), this, huodong.getActivityID());
    }

    @Override
    public View getEmptyView() {
        return Utils.getEmptyView(getActivity());
    }

    @Override
    public View getNoMoreDataView() {
        return Utils.getNoMoreDataView(getActivity());
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new SchoolHuodongAdapter();
    }

    @Override
    public void onAfterActivityCheckListener(int activityID) {
        ActivityUtil.startHuodongDetail(getActivity(), activityID);
    }
}
