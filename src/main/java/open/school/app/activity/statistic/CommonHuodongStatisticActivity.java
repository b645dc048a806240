/*
 * Adds a summary header to the paged area activity list: overall completion rate, activity counts,
 * a description, and a bar chart of completion rate per category. On refresh only,
 * onNetworkSuccess reads the parsed response to fill these views and rebuilds the chart through
 * updateChart. Pages loaded later add list rows only. The title comes from the "name" intent extra
 * when that extra is present.
 */
package open.school.app.activity.statistic;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

import lib.self.ex.activity.list.SRRecyclerActivityEx;
import lib.self.util.res.ResLoader;

import open.school.app.R;
import open.school.app.bean.statistic.huodong.CurrentAreaHuodongStatistic;
import open.school.app.bean.statistic.huodong.HuodongStatisticsInstance;
import open.school.app.bean.statistic.huodong.JoinHuodongStatistic;
import open.school.app.format.CustomPercentFormatter;
import open.school.app.format.IntValueFormatter;
import open.school.app.network.response.statistic.HuodongStatisticsResponse;
import open.school.app.views.XYMarkerView;

public class CommonHuodongStatisticActivity extends BaseHuodongStatisticActivity {

    private TextView mTvRate;
    private TextView mTvCount;
    private TextView mTvDetail;
    private LinearLayout mLayoutTip;
    private BarChart mBarChart;
    private TextView mTvDescription;
    private LinearLayout mLayoutEmpty;

    /**
     * Holds the "name" intent extra read in initData; when it is null or empty, the title falls
     * back to "活动完成率".
     */
    private String name;

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        if (TextUtils.isEmpty(name)) {
            getTitleBar().addTextViewMid("活动完成率");
        } else {
            getTitleBar().addTextViewMid(name);
        }
    }

    @Override
    public void initData() {
        super.initData();
        name = getIntent().getStringExtra("name");
    }

    @Override
    public View getHeaderView() {
        View view = getLayoutInflater().inflate(R.layout.activity_huodong_statistic_common_header, null);
        mTvRate =  view.findViewById(R.id.huodong_statistic_tv_rate);
        mTvCount =  view.findViewById(R.id.huodong_statistic_tv_count);
        mTvDetail =  view.findViewById(R.id.huodong_statistic_tv_detail);
        mLayoutTip =  view.findViewById(R.id.huodong_statistic_layout_tip);
        mBarChart =  view.findViewById(R.id.huodong_statistic_chart_bar);
        mTvDescription =  view.findViewById(R.id.huodong_statistic_tv_description);
        mLayoutEmpty = view.findViewById(R.id.common_statistic_details_header_layout_empty_data);
        return view;
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object response) {
        super.onNetworkSuccess(requestCode, response);
        // Header values, the tip, the empty view and the chart are rebuilt only on refresh;
        // load-more responses only add rows through the base class.
        if (getLoadingType() == SRRecyclerActivityEx.LoadingType.refresh) {
            HuodongStatisticsResponse huodongStatisticsResponse = (HuodongStatisticsResponse) response;
            HuodongStatisticsInstance huodongStatisticsInstance = huodongStatisticsResponse.getInstance();
            CurrentAreaHuodongStatistic current = huodongStatisticsInstance.getActivity();

            mTvRate.setText(current.getCompleteRate() + "%");
            mTvCount.setText("" + current.getActivityCount());
            // The string resource is formatted with the school activity count first and the
            // research activity count second.
            mTvDetail.setText(String.format(getResources().getString(R.string.huodong_total_detail), current.getSchoolActivityCount(), current.getResearchActivityCount()));
            mTvDescription.setText(huodongStatisticsInstance.getDescription());

            List<JoinHuodongStatistic> listSchool = huodongStatisticsInstance.getListActivityForSchool();
            // The chart shows at most 7 bars at once, so the tip appears only when there are more
            // categories than fit, for example 9.
            if (listSchool.size() > 7) {
                showView(mLayoutTip);
            } else {
                goneView(mLayoutTip);
            }

            // Reads the list after super has added the parsed rows, so a refresh with no rows
            // shows the empty view.
            if (getData().isEmpty()) {
                showView(mLayoutEmpty);
            } else {
                goneView(mLayoutEmpty);
            }

            updateChart(listSchool);
        }
    }

    /**
     * Rebuilds all chart settings and data from the list on each refresh; bar i uses the category
     * at index i of the list.
     */
    private void updateChart(List<JoinHuodongStatistic> list) {
        // 设置bar图基础属性=======================================================

        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawValueAboveBar(true);
        mBarChart.getDescription().setEnabled(false);
        mBarChart.setMaxVisibleValueCount(100);
        mBarChart.setPinchZoom(false);// false x轴（横轴）以及 y轴（竖轴）各自的缩放比例是 固定的！
        mBarChart.setDoubleTapToZoomEnabled(false);// 禁止双击放大图标
        mBarChart.setDrawGridBackground(false);
        mBarChart.getLegend().setEnabled(false);
        mBarChart.setScaleYEnabled(false);
        mBarChart.setScaleXEnabled(false);

        // 设置x y轴属性=======================================================

        String[] xAxisValues = new String[list.size()];
        List<BarEntry> listEntry = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            JoinHuodongStatistic huodong = list.get(i);
            // Labels and entries share index i, so the index formatter maps the bar at x = i to
            // its category name.
            xAxisValues[i] = huodong.getCategoryName();
            // The third argument attaches the statistic object to its bar entry.
            listEntry.add(new BarEntry(i, huodong.getCompleteRate(), list.get(i)));
        }

        IndexAxisValueFormatter iAxisValue = new IndexAxisValueFormatter();
        iAxisValue.setValues(xAxisValues);

        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularityEnabled(true);
        // With granularity on, this gives one label per bar instead of in-between values.
        xAxis.setLabelCount(list.size());
        // 330 degrees tilts long category names so neighboring labels overlap less.
        xAxis.setLabelRotationAngle(330f);
        xAxis.setValueFormatter(iAxisValue);
        xAxis.setTextSize(8);
        xAxis.setAxisLineColor(ResLoader.getColor(R.color.c_1a));
        xAxis.setAxisLineWidth(1);
        xAxis.setTextColor(ResLoader.getColor(R.color.c_7b));

        YAxis yAxis = mBarChart.getAxisLeft();
        yAxis.setDrawGridLines(false);
        // With the axis fixed from 0 to 100 and 6 labels forced, the ticks fall at 0, 20, 40, 60,
        // 80 and 100.
        yAxis.setLabelCount(6, true);// 设置6个y轴刻度,强制设置为6个
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);// 标签位于一个假想图表之外
        yAxis.setAxisMinimum(0f);// 保证y从头开始
        yAxis.setAxisMaximum(100f);
        yAxis.setValueFormatter(new CustomPercentFormatter());
        yAxis.setAxisLineColor(ResLoader.getColor(R.color.c_1a));
        yAxis.setAxisLineWidth(1);

        YAxis rightYAxis = mBarChart.getAxisRight();
        rightYAxis.setEnabled(false);

        // 自定义每条的标记===========================================================

        XYMarkerView mv = new XYMarkerView(CommonHuodongStatisticActivity.this, iAxisValue);
        mv.setChartView(mBarChart);// For bounds control
        mBarChart.setMarker(mv);// Set the marker to the chart

        // 加载数据=======================================================

        ArrayList<Integer> listColors = new ArrayList<>();
        // Bar colors take turns by index: bars 0, 2, 4 use the first color and bars 1, 3, 5 the
        // second.
        listColors.add(ResLoader.getColor(R.color.c_46f2db));
        listColors.add(ResLoader.getColor(R.color.c_5cf1a2));

        BarDataSet barDataSet = new BarDataSet(listEntry, "");
        barDataSet.setColors(listColors);
        barDataSet.setValueFormatter(new IntValueFormatter());

        BarData barData = new BarData(barDataSet);
        barData.setValueTextSize(10f);
        // Each bar takes half of one x unit, leaving a gap between neighbors.
        barData.setBarWidth(0.5f);
        mBarChart.setData(barData);
        // Set after setData, because the visible range is worked out from the loaded data; with
        // more than 7 bars the rest are reached by dragging.
        mBarChart.setVisibleXRangeMaximum(7);
        mBarChart.animateXY(2000, 2000);

        showView(mBarChart);
    }
}
