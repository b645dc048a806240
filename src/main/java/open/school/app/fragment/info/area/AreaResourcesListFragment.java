/*
 * Shows a paged, lazily loaded list of resources for the area code passed in the host intent. A
 * search header opens a search screen for the same area, and each row opens that resource's detail
 * screen. Each load sends the area code, the stored timestamp and the base class's limit and
 * offset. Each success stores the timestamp the server returns so the next load can use it. The
 * search header stays hidden until a load leaves the list non-empty.
 */
package open.school.app.fragment.info.area;

import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.activity.info.area.SearchAreaResourcesActivity;
import open.school.app.activity.resources.ResourceDetailActivity;
import open.school.app.adapter.info.area.AreaResourcesListAdapter;
import open.school.app.bean.info.area.ResourcesListInfo;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.info.area.AreaResourcesListResponse;
import open.school.app.utils.Utils;

public class AreaResourcesListFragment extends BaseSRRecyclerFragment<ResourcesListInfo> {

    /**
     * Read once in initData from the "area_code" extra, so it is null if the extra is absent. It
     * is passed as is to both the list request and the search screen.
     */
    private String mAreaCode;
    /**
     * Starts at 0 for the first load, then holds the timestamp from the last successful response.
     */
    private long mTimeStamp;

    @Override
    public void initData() {
        mAreaCode = getIntent().getStringExtra("area_code");
    }

    @Override
    public void setViewsValue() {
        super.setViewsValue();
        // Hidden at setup so an empty list shows no search box; onNetworkSuccess shows it again
        // once rows exist.
        hideHeaderView();
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getAreaResourcesList(mAreaCode, mTimeStamp, getLimit(), getOffset(), ""));
    }

    @Override
    public IListResponse<ResourcesListInfo> parseNetworkResponse(int requestType, String result) {
        return JsonParser.parseAreaResourcesList(result);
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        super.onNetworkSuccess(requestCode, result);
        AreaResourcesListResponse response = (AreaResourcesListResponse) result;
        // Kept in the field so the next page request sends it back to the server.
        mTimeStamp = response.getInstance().getTimeStamp();
        if (!getData().isEmpty()) {
            showHeaderView();
        }
    }

    @Override
    public View getHeaderView() {
        // Passing this fragment as the listener routes header taps to onClick below.
        return Utils.getListHeaderSearch(getLayoutInflater(), "请输入资源名称", this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), SearchAreaResourcesActivity.class);
        intent.putExtra("area_code", mAreaCode);
        startActivity(intent);
        // Reported to the analytics SDK after the search screen has been launched.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getActivity(), ResourceDetailActivity.class);
        // The resource id of the tapped row, not its position, tells the detail screen what to
        // show.
        intent.putExtra("resource_id", getItem(position).getResourceID());
        startActivity(intent);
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
        return new AreaResourcesListAdapter();
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }
}
