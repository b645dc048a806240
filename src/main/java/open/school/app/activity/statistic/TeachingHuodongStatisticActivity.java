/*
 * Fills the header of a teaching-activity statistics list with completion rate, activity count and
 * description, and toggles an empty placeholder. Request building and parsing are inherited; this
 * class only binds the header views in getHeaderView and updates them in onNetworkSuccess on a
 * refresh. The header fields are null until getHeaderView runs.
 */
package open.school.app.activity.statistic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.self.ex.activity.list.SRRecyclerActivityEx;

import open.school.app.R;
import open.school.app.bean.statistic.huodong.CurrentAreaHuodongStatistic;
import open.school.app.bean.statistic.huodong.HuodongStatisticsInstance;
import open.school.app.network.response.statistic.HuodongStatisticsResponse;

/**
 * 教研活动完成情况详情
 */
public class TeachingHuodongStatisticActivity extends BaseHuodongStatisticActivity {
    private LinearLayout mLayoutEmpty;
    private TextView mTvRate, mTvCount, mTvDescription;

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("活动");
    }

    @Override
    public View getHeaderView() {
        View headerView = getLayoutInflater().inflate(R.layout.activity_huodong_statistic_teaching_header, null);
        mTvRate = (TextView) headerView.findViewById(R.id.huodong_statistic_tv_rate);
        mTvCount = (TextView) headerView.findViewById(R.id.huodong_statistic_tv_count);
        mTvDescription = (TextView) headerView.findViewById(R.id.huodong_statistic_tv_description);
        mLayoutEmpty = (LinearLayout) headerView.findViewById(R.id.common_statistic_details_header_layout_empty_data);
        return headerView;
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object object) {
        super.onNetworkSuccess(requestCode, object);

        // Only a refresh updates the header, so paging does not rewrite it.
        if (getLoadingType() == SRRecyclerActivityEx.LoadingType.refresh) {
            HuodongStatisticsResponse response = (HuodongStatisticsResponse) object;

            // 更新header值
            HuodongStatisticsInstance instance = response.getInstance();
            // The header values come from the response's current-area statistic, and the
            // description from the instance itself.
            CurrentAreaHuodongStatistic current = instance.getActivity();
            // A rate of 85 shows as "85%"; the count is turned into a string by concatenating "".
            mTvRate.setText(current.getCompleteRate() + "%");
            mTvCount.setText(current.getResearchActivityCount() + "");
            mTvDescription.setText(instance.getDescription());

            if (getData().isEmpty()) {
                showView(mLayoutEmpty);
            } else {
                goneView(mLayoutEmpty);
            }
        }
    }
}
