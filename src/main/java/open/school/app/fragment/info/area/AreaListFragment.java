/*
 * Lists the areas found under one area code read from the host intent, loading page by page with
 * the base limit and offset. Each request also sends the timestamp saved from the last successful
 * response and an empty string. Tapping an area opens the area info screen with that area's own
 * code.
 */
package open.school.app.fragment.info.area;

import android.content.Intent;
import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.activity.info.area.AreaInfoActivity;
import open.school.app.adapter.info.area.AreaListInfoAdapter;
import open.school.app.bean.info.area.AreaListInfo;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.info.area.AreaListResponse;
import open.school.app.utils.Utils;

public class AreaListFragment extends BaseSRRecyclerFragment<AreaListInfo> {

    private String mAreaCode;

    private long mTimeStamp;

    @Override
    protected boolean useLazyLoad() {
        return true;
    }

    @Override
    public void initData() {
        // Null if the host intent has no area_code extra, and then sent as null.
        mAreaCode = getIntent().getStringExtra("area_code");
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getAreaListByAreaCode(mAreaCode, mTimeStamp, getLimit(), getOffset(), ""));
    }

    @Override
    public IListResponse<AreaListInfo> parseNetworkResponse(int what, String result) {
        return JsonParser.parseAreaList(result);
    }

    @Override
    public void onNetworkSuccess(int what, Object result) {
        super.onNetworkSuccess(what, result);
        AreaListResponse response = (AreaListResponse) result;
        // Only a successful response updates the timestamp; a failed one leaves the old value for
        // the next request.
        if (response.isSuccess()) {
            mTimeStamp = response.getInstance().getTimeStamp();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Passes the tapped item's own area code, not the code this list was loaded for.
        AreaListInfo item = getItem(position);
        Intent intent = new Intent(getActivity(), AreaInfoActivity.class);
        intent.putExtra("area_code", item.getAreaCode());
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
        return new AreaListInfoAdapter();
    }
}
