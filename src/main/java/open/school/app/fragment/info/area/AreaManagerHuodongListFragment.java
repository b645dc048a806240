/*
 * Lists the activities of one area page by page, with a search header shown once data has loaded.
 * Each request sends the area code from the host intent, the last response's timestamp, the base
 * limit and offset, and an empty string. Tapping the header opens the area activity search, and
 * tapping an item opens that activity's detail.
 */
package open.school.app.fragment.info.area;

import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.activity.info.area.SearchAreaHuodongActivity;
import open.school.app.adapter.info.school.SchoolHuodongAdapter;
import open.school.app.bean.info.SchoolHuodong;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.info.SchoolHuodongListResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

public class AreaManagerHuodongListFragment extends BaseSRRecyclerFragment<SchoolHuodong> {

    private String mAreaCode;

    private long mTimeStamp;

    @Override
    protected boolean useLazyLoad() {
        return true;
    }

    @Override
    public void initData() {
        // Null if the host intent lacks the area_code extra.
        mAreaCode = getIntent().getStringExtra("area_code");
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Kept hidden so an empty area shows no search bar.
        hideHeaderView();
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getAreaHuodongList(mAreaCode,
                mTimeStamp, getLimit(), getOffset(), ""));
    }

    @Override
    public IListResponse<SchoolHuodong> parseNetworkResponse(int what, String result) {
        return JsonParser.parseSchoolHuodongList(result);
    }

    @Override
    public void onNetworkSuccess(int what, Object result) {
        super.onNetworkSuccess(what, result);
        // Read from every response and sent with the next page request.
        mTimeStamp = ((SchoolHuodongListResponse) result).getInstance().getTimeStamp();
        // Shows the header once at least one activity is loaded.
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
        // Opens the search screen for the same area code, because this fragment is the header's
        // click handler.
        Intent intent = new Intent(getActivity(), SearchAreaHuodongActivity.class);
        intent.putExtra("area_code", mAreaCode);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only the tapped item's activity id is passed on.
        ActivityUtil.startHuodongDetail(getActivity(), getItem(position).getActivityID());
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
}
