/*
 * Shows achievement statistics as a paged list below a header that holds a total count and a list
 * title. getDataFromNet asks for one page using mTermId and the list's limit and offset.
 * parseNetworkResponse turns the reply text into a list response. onNetworkSuccess then fills the
 * header on a refresh and shows or hides the empty layout. The header views are looked up in
 * getHeaderView, and setHeaderValue and onNetworkSuccess write to those same fields.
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
import open.school.app.adapter.statistic.OtherAchievementListAdapter;
import open.school.app.bean.statistic.achievement.Achievement;
import open.school.app.bean.statistic.achievement.OtherAchievementStatisticsInstance;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.statistic.OtherAchievementStatisticsResponse;
import open.school.app.utils.Utils;

public class OtherAchievementStatisticActivity extends BaseSRRecyclerActivity<Achievement> {

    private TextView mTvTitle;
    private TextView mTvRate;
    private TextView mTvCountName;
    private TextView mTvListTitle;
    private LinearLayout mLayoutEmpty;
    /**
     * Term id sent with every request; nothing in this class changes it from 0.
     */
    private int mTermId = 0;

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("成果");
    }

    @Override
    public View getHeaderView() {
        // Inflated with no parent; the returned view is what the list activity receives as its
        // header.
        View view = getLayoutInflater().inflate(R.layout.activity_achievement_statistic_header, null);
        mTvTitle = view.findViewById(R.id.common_statistic_details_header_tv_title);
        mTvRate = view.findViewById(R.id.common_statistic_details_header_tv_rate);
        mTvCountName = view.findViewById(R.id.common_statistic_details_header_tv_count_name);
        mTvListTitle = view.findViewById(R.id.common_statistic_details_header_tv_list_title);
        mLayoutEmpty = view.findViewById(R.id.common_statistic_details_header_layout_empty_data);
        // Title and count label are fixed here; only the count value and the list title change
        // with each response.
        mTvTitle.setText("成果分析");
        mTvCountName.setText("成果总数");
        return view;
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getAchievementStatisticsByAreaCode(mTermId, getLimit(), getOffset()));
    }

    @Override
    public IListResponse<Achievement> parseNetworkResponse(int requestCode, String responseText) {
        return JsonParser.parseOtherAchievementStatistics(responseText);
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object response) {
        super.onNetworkSuccess(requestCode, response);
        OtherAchievementStatisticsResponse other = (OtherAchievementStatisticsResponse) response;
        if (other.isSuccess()) {
            // Header values come only from a refresh, so loading more pages keeps the totals from
            // the first page.
            if (getLoadingType() == SRRecyclerActivityEx.LoadingType.refresh) {
                setHeaderValue(other.getInstance());
            }

            // The empty layout is shown only when a refresh returns no rows, so a later page with
            // no rows keeps the rows already listed.
            if (other.getInstance().getListLowerAchievement() != null && other.getInstance().getListLowerAchievement().size() > 0) {
                goneView(mLayoutEmpty);
            } else if (getLoadingType() == SRRecyclerActivityEx.LoadingType.refresh) {
                showView(mLayoutEmpty);
            }
        } else if (getLoadingType() == SRRecyclerActivityEx.LoadingType.refresh) {
            // A failed refresh shows the empty layout and leaves the header as it was.
            showView(mLayoutEmpty);
        }
    }

    public void setHeaderValue(OtherAchievementStatisticsInstance instance) {
        // Joining with an empty string turns the count into a String, so setText never reads a
        // number as a string resource id.
        mTvRate.setText(instance.getAchievement().getAchievementCount() + "");
        mTvListTitle.setText(instance.getDescription());
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new OtherAchievementListAdapter();
    }

    @Override
    public View getNoMoreDataView() {
        return Utils.getNoMoreDataView(this);
    }

}
