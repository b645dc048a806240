/*
 * Shows school-based circle statistics as a paged list under a header of totals. getDataFromNet
 * requests one page, and parseNetworkResponse turns it into list items for
 * SchoolBasedCircleStatisticListAdapter. onNetworkSuccess then reads the same response again to
 * fill the header and to show or hide the empty-data view. The header fields are set only in
 * getHeaderView, so that view must exist before a response arrives.
 */
package open.school.app.activity.statistic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.activity.list.SRRecyclerActivityEx;
import lib.self.ex.response.IListResponse;

import open.school.app.R;
import open.school.app.activity.base.BaseSRRecyclerActivity;
import open.school.app.adapter.statistic.SchoolBasedCircleStatisticListAdapter;
import open.school.app.bean.statistic.schoolbasedcircle.SchoolBasedCircle;
import open.school.app.bean.statistic.schoolbasedcircle.SchoolBasedCircleStatisticsInstance;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.statistic.SchoolBasedCircleStatisticsResponse;
import open.school.app.utils.Utils;

public class CircleStatisticActivity extends BaseSRRecyclerActivity<SchoolBasedCircle> {

    private TextView mTvTitle;
    private TextView mTvRate;
    private TextView mTvCountName;
    private TextView mTvListTitle;
    private LinearLayout mLayoutEmpty;

    private int mTermId = 0;

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        getTitleBar().addTextViewMid("校本圈");
    }

    @Override
    public View getHeaderView() {
        // Binds every header field used later; setHeaderValue and onNetworkSuccess dereference
        // them without null checks.
        View view = getLayoutInflater().inflate(R.layout.activity_achievement_statistic_header, null);

        mTvTitle = view.findViewById(R.id.common_statistic_details_header_tv_title);
        mTvRate = view.findViewById(R.id.common_statistic_details_header_tv_rate);
        mTvCountName = view.findViewById(R.id.common_statistic_details_header_tv_count_name);
        mTvListTitle = view.findViewById(R.id.common_statistic_details_header_tv_list_title);
        mLayoutEmpty = view.findViewById(R.id.common_statistic_details_header_layout_empty_data);

        mTvTitle.setText("校本圈分析");

        return view;
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getSchoolPeriodStatisticTopicByTermID(mTermId, getLimit(), getOffset()));
    }

    @Override
    public IListResponse<SchoolBasedCircle> parseNetworkResponse(int what, String json) {
        return JsonParser.parseSchoolBasedCircleStatistics(json);
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object response) {
        super.onNetworkSuccess(requestCode, response);

        // The cast relies on parseSchoolBasedCircleStatistics returning this response type.
        SchoolBasedCircleStatisticsResponse schoolBasedCircleStatisticsResponse =
                (SchoolBasedCircleStatisticsResponse) response;

        if (schoolBasedCircleStatisticsResponse.isSuccess()) {
            // The header totals are replaced only on refresh, so loading more pages leaves them
            // unchanged.
            if (getLoadingType() == SRRecyclerActivityEx.LoadingType.refresh) {
                setHeaderValue((SchoolBasedCircleStatisticsInstance) schoolBasedCircleStatisticsResponse.getInstance());
            }

            // The empty view is shown only when a refresh has no items, so a later page with no
            // items keeps the rows already listed.
            if (!Utils.isEmpty(((SchoolBasedCircleStatisticsInstance) schoolBasedCircleStatisticsResponse.getInstance()).getNextLevelList())) {
                goneView(mLayoutEmpty);
            } else if (getLoadingType() == SRRecyclerActivityEx.LoadingType.refresh) {
                showView(mLayoutEmpty);
            }

        } else if (getLoadingType() == SRRecyclerActivityEx.LoadingType.refresh) {
            // A failed refresh also shows the empty view instead of leaving stale state.
            showView(mLayoutEmpty);
        }
    }

    /**
     * For example, a total of 12, 8 topics and 4 replies shows "12" as the rate and "总数(发布数8
     * 回复数4)" as the count line.
     */
    public void setHeaderValue(SchoolBasedCircleStatisticsInstance schoolBasedCircleStatisticsInstance) {
        // Appending "" makes the argument a String, so setText shows the number itself instead of
        // reading an int as a resource id.
        mTvRate.setText(schoolBasedCircleStatisticsInstance.getTotalTopicCount() + "");
        mTvCountName.setText("总数(发布数" + schoolBasedCircleStatisticsInstance.getTopicCount()
                + "  回复数" + schoolBasedCircleStatisticsInstance.getTopicReplyCount() + ")");
        mTvListTitle.setText(schoolBasedCircleStatisticsInstance.getDescription());
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new SchoolBasedCircleStatisticListAdapter();
    }

    @Override
    public View getNoMoreDataView() {
        return Utils.getNoMoreDataView(this);

    }
}
