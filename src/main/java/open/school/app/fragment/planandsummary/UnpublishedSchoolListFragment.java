/*
 * Lists schools that have not published a plan scheme, using getAppPlanSchemeSchool with
 * mSchemeType and two fixed zeros, and loads lazily with the unpublished-school adapter.
 */
package open.school.app.fragment.planandsummary;

import android.view.View;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.response.IListResponse;

import open.school.app.adapter.index.plansummary.UnpublishedSchoolListAdapter;
import open.school.app.bean.index.PlanAndSummary;
import open.school.app.fragment.base.BaseSRRecyclerFragment;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.utils.Utils;

/**
 * 未发布学校
 */

public class UnpublishedSchoolListFragment extends BaseSRRecyclerFragment<PlanAndSummary> {

    private int mSchemeType = 1;

    /**
     * type is kept as mSchemeType, which stays 1 when the fragment is made without this factory.
     */
    public static UnpublishedSchoolListFragment getUnpublishedSchoolListFragment(int type) {
        UnpublishedSchoolListFragment fragment = new UnpublishedSchoolListFragment();
        fragment.mSchemeType = type;
        return  fragment;
    }

    @Override
    public void getDataFromNet() {
        // Unlike the published list, no timestamp is stored from responses, so each request sends
        // the same two zero arguments.
        exeNetworkRequest(0, NetworkRequestFactory.getAppPlanSchemeSchool(getLimit(), getOffset(), 0, 0, mSchemeType));
    }

    @Override
    protected boolean useLazyLoad() {
        return true;
    }

    @Override
    public IListResponse<PlanAndSummary> parseNetworkResponse(int requestCode, String text) {
        return JsonParser.parseUnPublishedSchoolList(text);
    }


    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new UnpublishedSchoolListAdapter();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public View getEmptyView() {
        return Utils.getEmptyView(getActivity());
    }

    @Override
    public View getNoMoreDataView() {
        return Utils.getNoMoreDataView(getActivity());
    }

    /**
     * Asks for up to 10000 rows per request, so a list of up to that many schools fits in the
     * first page.
     */
    @Override
    public int getLimit() {
        return 10000;
    }


}
