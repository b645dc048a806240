/*
 * Lists schools for the area code from the host intent, loading page by page on first view.
 * Tapping a row opens that school's info screen. The area code, the stored timestamp and the base
 * class's limit and offset go into each request, and the JSON is parsed into school list entries.
 * The timestamp is refreshed only from responses that report success, so a failed page keeps the
 * previous value for the next request.
 */
package open.school.app.fragment.info.area;

import android.content.Intent;
import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.activity.info.school.SchoolInfoActivity;
import open.school.app.adapter.info.area.AreaSchoolListInfoAdapter;
import open.school.app.bean.info.area.SchoolListInfo;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.info.area.SchoolListResponse;
import open.school.app.utils.Utils;

public class AreaSchoolListFragment extends BaseSRRecyclerFragment<SchoolListInfo> {

    private String mAreaCode;
    /**
     * Stays at 0 until the first successful response replaces it.
     */
    private long mTimeStamp;

    @Override
    public void initData() {
        mAreaCode = getIntent().getStringExtra("area_code");
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getSchoolListByAreaCode(mAreaCode, mTimeStamp, getLimit(), getOffset(), ""));
    }

    @Override
    public IListResponse<SchoolListInfo> parseNetworkResponse(int requestType, String result) {
        return JsonParser.parseSchoolList(result);
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object result) {
        super.onNetworkSuccess(requestCode, result);
        SchoolListResponse response = (SchoolListResponse) result;
        // A failed response leaves mTimeStamp unchanged; for example, it stays 0 if the very first
        // load fails.
        if (response.isSuccess()) {
            mTimeStamp = response.getInstance().getTimeStamp();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        SchoolListInfo info = getItem(position);
        Intent intent = new Intent(getActivity(), SchoolInfoActivity.class);
        // The school code, not the row position, identifies the school to the info screen.
        intent.putExtra("school_code", info.getSchoolCode());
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
        return new AreaSchoolListInfoAdapter();
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }
}
