/*
 * Shows the current user's period statistics: a pass state, scores, activity counts and a bar
 * chart of the periods earned in each category. setViewsValue sets the chart title from the period
 * name read in initData, sets view state 1 and sends one request. onNetworkResponse parses the
 * reply. onNetworkSuccess then either fills the header and chart and sets state 0, or sets state
 * 2, as onNetworkError also does. onRetryClick sends the same request again, and the category list
 * drives the axis labels and the bars by a shared index.
 */
package open.school.app.activity.statistic;

import android.text.TextUtils;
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

import lib.self.network.bean.NetworkResponse;
import lib.self.network.error.NetError;
import lib.self.util.res.ResLoader;

import open.school.app.R;
import open.school.app.activity.base.BaseActivity;
import open.school.app.bean.statistic.period.PeriodInstance;
import open.school.app.bean.statistic.period.PeriodStatistic;
import open.school.app.format.CustomDoubleFormatter;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.statistic.PeriodResponse;
import open.school.app.utils.Utils;
import open.school.app.views.XYMarkerView;

public class PeriodActivity extends BaseActivity {

    private TextView mTvTitle;
    private TextView mTvState;
    private TextView mTvCompleteDes;
    private TextView mTvGetScore;
    private TextView mTvQualifiedScore;
    private TextView mTvCompleteActivityCount;
    private TextView mTvJoinedActivityCount;
    private TextView mTvScoreDes;
    private TextView mTvUpDateTime;
    private BarChart mBarChart;
    private LinearLayout mLayoutTip;

    /**
     * The organization's name for the period unit, used in the chart title and the score
     * description; setViewsValue and updateHeaderData both read it, so it has to be set by
     * initData first.
     */
    private String mStringName;

    private final String KStringInProgress = "进行中";
    private final String KStringQualified = "合格";
    private final String KStringNoQualified = "不合格";

    @Override
    public void initData() {
        mStringName = Utils.getOrganizationPeriodSetting();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid("学情统计");
    }

    @Override
    public void findViews() {
        mTvState = findViewById(R.id.period_statistic_tv_state);
        mTvCompleteDes = findViewById(R.id.complete_state_des);
        mTvGetScore = findViewById(R.id.tv_get_score);
        mTvQualifiedScore = findViewById(R.id.tv_qualified_score);
        mTvCompleteActivityCount = findViewById(R.id.tv_complete_activity_count);
        mTvJoinedActivityCount = findViewById(R.id.tv_joined_activity_count);
        mTvScoreDes = findViewById(R.id.tv_score_des);
        mTvUpDateTime = findViewById(R.id.tv_update_time);
        mTvTitle = findViewById(R.id.period_statistic_tv_title);
        mLayoutTip = findViewById(R.id.period_statistic_layout_tip);
        mBarChart = findViewById(R.id.period_statistic_chart_bar);
    }

    @Override
    public void setViewsValue() {
        mTvTitle.setText("已获" + mStringName + "分布");
        // State 1 is set before the request goes out; a response later moves it to 0 or 2.
        setViewState(1);
        getDataFromNet();
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getCurrentUserStatistics());
    }

    @Override
    public Object onNetworkResponse(int requestCode, NetworkResponse response) {
        return JsonParser.parsePeriodResponse(response.getText());
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object response) {
        PeriodResponse period = (PeriodResponse) response;
        if (period.isSuccess()) {
            setViewState(0);
            PeriodInstance periodInstance = period.getInstance();
            updateHeaderData(periodInstance);
            updateChart(periodInstance);
        } else {
            setViewState(2);
        }
    }

    @Override
    public void onNetworkError(int requestCode, NetError error) {
        super.onNetworkError(requestCode, error);
        setViewState(2);
    }

    @Override
    public boolean onRetryClick() {
        getDataFromNet();
        return true;
    }

    private void updateHeaderData(PeriodInstance periodInstance) {
        // State code 1 shows the qualified label and 2 the not-qualified label; any other value,
        // including 0 or an unknown code, falls through to the in-progress label.
        int state = periodInstance.getQualifiedState();
        if (state == 1) {
            mTvState.setText(KStringQualified);
        } else if (state == 2) {
            mTvState.setText(KStringNoQualified);
        } else {
            mTvState.setText(KStringInProgress);
        }
        // TextUtils.isEmpty treats null and "" alike, so the failure description is hidden in both
        // cases and shown only when it has text.
        if (TextUtils.isEmpty(periodInstance.getFailedDesc())) {
            goneView(mTvCompleteDes);
        } else {
            showView(mTvCompleteDes);
            mTvCompleteDes.setText(periodInstance.getFailedDesc());
        }
        mTvGetScore.setText(periodInstance.getGetTotalPeriod() + "");
        // The qualified period and the joined activity count get a leading slash so they read as
        // denominators next to the earned score and the completed count, e.g. "12" beside "/40".
        mTvQualifiedScore.setText("/" + periodInstance.getQualifiedPeriod());
        mTvJoinedActivityCount.setText("/" + periodInstance.getJoinActivityCount());
        mTvCompleteActivityCount.setText((periodInstance.getCompleteActivityCount()) + "");
        mTvScoreDes.setText("已获" + mStringName + "/" + "合格" + mStringName);
        mTvUpDateTime.setText("注：数据更新时间：" + periodInstance.getCurrentTime());
    }

    private void updateChart(PeriodInstance periodInstance) {
        List<PeriodStatistic> categoryPeriods = periodInstance.getCategories();
        // The tip appears for more than 7 categories, which matches the 7-bar visible window set
        // at the end, so it shows just when not every bar fits on screen.
        if (categoryPeriods.size() > 7) {
            showView(mLayoutTip);
        } else {
            goneView(mLayoutTip);
        }
        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawValueAboveBar(true);
        mBarChart.getDescription().setEnabled(false);
        mBarChart.setMaxVisibleValueCount(100);
        mBarChart.setPinchZoom(false);
        mBarChart.setDrawGridBackground(false);
        mBarChart.getLegend().setEnabled(false);
        // Scaling is off on both axes, so the chart keeps the 7-bar window set below and can't be
        // zoomed out to show every bar.
        mBarChart.setScaleYEnabled(false);
        mBarChart.setScaleXEnabled(false);
        mBarChart.setExtraBottomOffset(10f);

        final String[] xValues = new String[categoryPeriods.size()];

        ArrayList<BarEntry> values = new ArrayList<>();
        // Index i is both the bar's x value and its slot in xValues, so the index formatter labels
        // bar i with category name i; each entry also carries its PeriodStatistic as its data
        // object.
        for (int i = 0; i < categoryPeriods.size(); i++) {
            PeriodStatistic periodStatistic = categoryPeriods.get(i);
            xValues[i] = periodStatistic.getCategoryName();
            values.add(new BarEntry(i, (float) periodStatistic.getGetPeriod(), categoryPeriods.get(i)));
        }
        IndexAxisValueFormatter axisValueFormatter = new IndexAxisValueFormatter();
        axisValueFormatter.setValues(xValues);

        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularityEnabled(true);
        // One label per category, with granularity enabled, keeps labels on whole indexes so no
        // name repeats or falls between bars; the 330 degree angle tilts the labels.
        xAxis.setLabelCount(categoryPeriods.size());
        xAxis.setLabelRotationAngle(330);
        xAxis.setValueFormatter(axisValueFormatter);
        xAxis.setTextSize(8f);
        xAxis.setAxisLineColor(ResLoader.getColor(R.color.c_1a));
        xAxis.setAxisLineWidth(1f);
        xAxis.setTextColor(ResLoader.getColor(R.color.c_7b));

        YAxis axisLeft = mBarChart.getAxisLeft();
        axisLeft.setDrawGridLines(false);
        // Six labels forced evenly from 0 to the rounded maximum, e.g. a maximum of 40 gives 0, 8,
        // 16, 24, 32, 40.
        axisLeft.setLabelCount(6, true);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setAxisMinimum(0);
        // The top comes from getMaxPeriod, so it is always above the tallest category value.
        axisLeft.setAxisMaximum(getMaxPeriod(periodInstance.getCategoriesMaxPriod()));
        axisLeft.setAxisLineColor(ResLoader.getColor(R.color.c_1a));
        axisLeft.setAxisLineWidth(1f);

        YAxis axisRight = mBarChart.getAxisRight();
        axisRight.setEnabled(false);

        XYMarkerView mv = new XYMarkerView(this, axisValueFormatter);
        mv.setChartView(mBarChart);
        mBarChart.setMarker(mv);

        // MPAndroidChart picks a data set's color by entry index modulo the list size, so with two
        // colors the bars alternate.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(ResLoader.getColor(R.color.c_46f2db));
        colors.add(ResLoader.getColor(R.color.c_5cf1a2));

        BarDataSet set1 = new BarDataSet(values, "");
        set1.setColors(colors);
        set1.setValueFormatter(new CustomDoubleFormatter());
        BarData data = new BarData(set1);
        data.setValueTextSize(10f);
        data.setBarWidth(0.5f);
        mBarChart.setData(data);
        // Called after setData because the library works out this window from the x range of the
        // data already set.
        mBarChart.setVisibleXRangeMaximum(7f);
        mBarChart.animateXY(2000, 2000);
        showView(mBarChart);
    }

    /**
     * Casts to int before dividing, then rounds up to the next multiple of 10, even from an exact
     * multiple: 37.5 gives (3 + 1) * 10 = 40, 40.0 gives 50, and 0 gives 10.
     */
    public float getMaxPeriod(double maxPeriod) {
        return ((int) maxPeriod / 10 + 1) * 10;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_period_statistic;
    }
}
