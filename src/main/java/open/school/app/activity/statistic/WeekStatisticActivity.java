/*
 * Shows a paged list of login statistics for lower areas under a header with a login pie chart,
 * the rate as centre text, a date range and a description. getDataFromNet requests a page for
 * mTermId, parseNetworkResponse yields a LoginStatisticsResponse, and on a refresh
 * onNetworkSuccess toggles the empty placeholder and passes the head statistics to setHeaderValue.
 * getHeaderView binds the chart and text fields that setHeaderValue uses, so it must run before
 * the first refresh succeeds.
 */
package open.school.app.activity.statistic;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;

import lib.self.adapter.recycler.MultiRecyclerAdapterEx;
import lib.self.ex.activity.list.SRRecyclerActivityEx;
import lib.self.ex.response.IListResponse;
import lib.self.util.res.ResLoader;

import open.school.app.R;
import open.school.app.activity.base.BaseSRRecyclerActivity;
import open.school.app.adapter.statistic.AreaLoginAdapter;
import open.school.app.bean.statistic.week.CurrentAreaWeekStatistic;
import open.school.app.bean.statistic.week.LowerAreaLoginStatistic;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.statistic.LoginStatisticsResponse;
import open.school.app.utils.Utils;

/**
 * 本周登录统计详情
 */
public class WeekStatisticActivity extends BaseSRRecyclerActivity<LowerAreaLoginStatistic> {
    /**
     * Sent with every list request; nothing in this class assigns it.
     */
    private int mTermId = 0;

    private LinearLayout mLayoutEmpty;
    private TextView mTvDate, mTvDescription;
    private PieChart mPieChart;

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("本周登录");
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getLoginStatisticsInfo(mTermId, getLimit(), getOffset()));
    }

    @Override
    public IListResponse<LowerAreaLoginStatistic> parseNetworkResponse(int requestCode, String text) {
        return JsonParser.parseLoginStatistics(text);
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object object) {
        super.onNetworkSuccess(requestCode, object);

        // Only a refresh touches the header and placeholder; later pages leave them as they were.
        if (getLoadingType() == SRRecyclerActivityEx.LoadingType.refresh) {
            LoginStatisticsResponse response = (LoginStatisticsResponse) object;

            // The placeholder depends only on whether the list is empty; the header is still
            // filled when it is.
            if (getData().isEmpty()) {
                showView(mLayoutEmpty);
            } else {
                goneView(mLayoutEmpty);
            }
            // 更新header值
            setHeaderValue(response.getInstance().getHeadStatistics());
        }
    }

    /**
     * 设置本周登录的值
     */
    public void setHeaderValue(CurrentAreaWeekStatistic instance) {
        //图表
        mPieChart.setRotationEnabled(false);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setDrawEntryLabels(false);
        mPieChart.setExtraOffsets(20f, 5f, 20f, 5f);
        mPieChart.setHighlightPerTapEnabled(false);
        mPieChart.setHoleRadius(58f);
        mPieChart.setTransparentCircleRadius(58f);
        mPieChart.setCenterTextColor(ResLoader.getColor(R.color.c_5a5a5a));
        mPieChart.setCenterTextSize(28f);

        Legend legend = mPieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        legend.setTextSize(14f);
        legend.setTextColor(ResLoader.getColor(R.color.c_5a5a5a));
        legend.setYEntrySpace(4f);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(11f);
        legend.setEnabled(true);

        // The head count only chooses the chart mode: 30 logged in plus 10 not gives 40, so real
        // slices are drawn; 0 plus 0 gives the grey placeholder ring.
        int count = instance.getLoginCount() + instance.getNoLoginCount();
        //centerText
        String rateStr = instance.getLoginRate() + "%";

        mPieChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
        mPieChart.setCenterText(rateStr);

        //entries
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        // Legend labels show head counts, while the slice sizes below use rates.
        String label1 = "已登录人数 " + instance.getLoginCount();
        String label2 = "未登录人数 " + instance.getNoLoginCount();

        //color
        ArrayList<Integer> colors = new ArrayList<>();
        // With people counted, the slices are sized by login and no-login rates and coloured in
        // that order.
        if (count > 0) {
            colors.add(ResLoader.getColor(R.color.c_ffc743));
            colors.add(ResLoader.getColor(R.color.c_41d5bc));

            //value
            pieEntries.add(new PieEntry(instance.getLoginRate(), label1));
            pieEntries.add(new PieEntry(instance.getNoLoginRate(), label2));
        } else {
            colors.add(ResLoader.getColor(R.color.c_f1));
            colors.add(ResLoader.getColor(R.color.c_f1));

            //value
            pieEntries.add(new PieEntry(1, label1));
            // A slice of 1 and a slice of 0 in the same grey draw a full neutral ring.
            pieEntries.add(new PieEntry(0, label2));
        }

        //set
        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // Slice values are hidden, so the legend labels and the centre text carry the numbers.
        data.setDrawValues(false);
        mPieChart.setData(data);
        mPieChart.invalidate();
        // Redraw, then replay a 1400 ms animation on each refresh.
        mPieChart.animateXY(1400, 1400);
        showView(mPieChart);

        // Shown as "begin 至 end" using the two strings as received.
        mTvDate.setText(instance.getBegintime() + " 至 " + instance.getEndTime());
        mTvDescription.setText(instance.getDescription());
    }

    @Override
    public View getHeaderView() {
        // Inflated without a parent; the base list attaches it as the header.
        View headerView = getLayoutInflater().inflate(R.layout.activity_week_statistic_header, null);
        mTvDate = (TextView) headerView.findViewById(R.id.week_statistic_tv_date);
        mPieChart = (PieChart) headerView.findViewById(R.id.week_statistic_chart_pie);
        mTvDescription = (TextView) headerView.findViewById(R.id.week_statistic_tv_description);
        mLayoutEmpty = (LinearLayout) headerView.findViewById(R.id.common_statistic_details_header_layout_empty_data);

        return headerView;
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new AreaLoginAdapter();
    }

    @Override
    public View getNoMoreDataView() {
        return Utils.getNoMoreDataView(this);
    }
}
