/*
 * Lists the plan schemes of one area page by page, using the area code from the host intent and a
 * timestamp saved from each successful response. Each request also sends the base limit and offset
 * and an empty string. Tapping a scheme opens its detail screen.
 */
package open.school.app.fragment.info.area;

import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.adapter.info.area.AreaPlanSchemeAdapter;
import open.school.app.bean.info.area.AreaPlanScheme;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.info.area.AreaPlanSchemeListResponse;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

public class AreaPlanSchemeListFragment extends BaseSRRecyclerFragment<AreaPlanScheme> {

    private String mAreaCode;

    private long mTimeStamp;

    @Override
    protected boolean useLazyLoad() {
        return true;
    }

    @Override
    public void initData() {
        // Null if the host intent has no area_code extra.
        mAreaCode = getIntent().getStringExtra("area_code");
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getAreaPlanSchemeList(mAreaCode, mTimeStamp, getLimit(), getOffset(), ""));
    }

    @Override
    public IListResponse<AreaPlanScheme> parseNetworkResponse(int what, String result) {
        return JsonParser.parseAreaPlanSchemeList(result);
    }

    @Override
    public void onNetworkSuccess(int what, Object result) {
        super.onNetworkSuccess(what, result);
        AreaPlanSchemeListResponse response = (AreaPlanSchemeListResponse) result;
        // A failed response keeps the previous timestamp for the next request.
        if (response.isSuccess()) {
            mTimeStamp = response.getInstance().getTimeStamp();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        AreaPlanScheme item = getItem(position);

        // Passes the scheme id, scheme type and type of the tapped item, so the detail screen gets
        // all three values.
        ActivityUtil.startNewPlanSchemeDetail(getContext(), getItem(position)
                .getSchemeID(), item.getSchemeType(), item.getType());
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
        return new AreaPlanSchemeAdapter();
    }
}
