/*
 * Loads a paged list of planning schemes for the school code from the hosting intent, requesting
 * them with only the code, limit and offset. No time stamp is kept between pages. Tapping a row
 * opens the detail of that row's scheme ID, passing the fixed arguments 3 and 0.
 */
package open.school.app.fragment.info.school;

import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.adapter.info.school.SchoolPlanSchemeAdapter;
import open.school.app.bean.info.school.SchoolPlanScheme;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

/**
 * 学校规划方案列表
 */
public class SchoolPlanSchemeListFragment extends BaseSRRecyclerFragment<SchoolPlanScheme> {

    private String mSchoolCode;

    @Override
    public void initData() {
        mSchoolCode = getIntent().getStringExtra("school_code");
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
        // Unlike the other school lists, no time stamp or search string is sent, so each page is
        // chosen only by limit and offset.
        exeNetworkRequest(0, NetworkRequestFactory.getSchoolPlanSchemeList(mSchoolCode, getLimit(), getOffset()));
    }

    @Override
    public IListResponse<SchoolPlanScheme> parseNetworkResponse(int what, String result) {
        return JsonParser.parseSchoolPlanSchemeList(result);
    }

    @Override
    public void onItemClick(View v, int position) {
        SchoolPlanScheme scheme = getItem(position);
        // The two trailing numbers are the same on every tap; only the scheme ID changes with the
        // row.
        ActivityUtil.startPlanSchemeDetail(getContext(), scheme.getSchemeID(), 3, 0);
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
        return new SchoolPlanSchemeAdapter();
    }
}
