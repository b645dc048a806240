/*
 * Shows a paged list of evaluation records under a header that holds a pass/fail pie chart and a
 * description. getDataFromNet requests a page for mTermId, parseNetworkResponse turns the reply
 * into an EvaluationStatisticsResponse, and onNetworkSuccess rebuilds the header and toggles the
 * empty placeholder, but only on a refresh. getHeaderView binds the chart, description and
 * placeholder fields, so it must have run before the first refresh succeeds, because
 * setHeaderValue dereferences them.
 */
package open.school.app.activity.statistic;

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
import open.school.app.adapter.statistic.AreaEvaluationAdapter;
import open.school.app.bean.statistic.qualified.ChildEvaluation;
import open.school.app.bean.statistic.qualified.EvaluationStatisticsResponse;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.utils.Utils;

/**
 * 教师基础能力评价达标情况详情
 */
public class TeacherAbilityEvaluationStatisticActivity extends BaseSRRecyclerActivity<ChildEvaluation> {
    /**
     * Sent with every list request; nothing in this class assigns it, so it stays 0.
     */
    private int mTermId = 0;

    private LinearLayout mLayoutEmpty;
    private PieChart mPieChart;
    private TextView mTvDescription;

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getTitleBar().addTextViewMid(R.string.pass_rate_of_school_based_ssessment);
    }

    @Override
    public void getDataFromNet() {
        // Request code 0; limit and offset come from the base list's paging state, so each page
        // asks for the next slice.
        exeNetworkRequest(0, NetworkRequestFactory.getEvaluationList(mTermId, getLimit(), getOffset()));
    }

    @Override
    public IListResponse<ChildEvaluation> parseNetworkResponse(int requestCode, String text) {
        return JsonParser.parseEvalutaionStatistics(text);
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object object) {
        super.onNetworkSuccess(requestCode, object);

        // Header and placeholder are only rebuilt on a refresh, so loading further pages keeps the
        // chart as it was.
        if (getLoadingType() == SRRecyclerActivityEx.LoadingType.refresh) {
            // The cast relies on parseNetworkResponse returning an EvaluationStatisticsResponse.
            EvaluationStatisticsResponse response = (EvaluationStatisticsResponse) object;

            setHeaderValue(response);
            if (getData().isEmpty()) {
                showView(mLayoutEmpty);
            } else {
                goneView(mLayoutEmpty);
            }
        }
    }

    /**
     * 设置header
     */
    public void setHeaderValue(EvaluationStatisticsResponse response) {
        // 图表
        mPieChart.setRotationEnabled(false);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setDrawEntryLabels(false);
        mPieChart.setExtraOffsets(20f, 5f, 20f, 5f);
        mPieChart.setHighlightPerTapEnabled(false);
        mPieChart.setHoleRadius(58f);
        mPieChart.setTransparentCircleRadius(58f);
        mPieChart.setCenterTextColor(ResLoader.getColor(R.color.c_5a5a5a));
        mPieChart.setCenterTextSize(20f);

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

        // The two ratio strings are summed only to choose real slices or a placeholder: "60" and
        // "40" give 100, so real slices are drawn; "0" and "0" give 0, so the grey ring is drawn.
        // A non-numeric string throws NumberFormatException.
        double count = Double.parseDouble(response.getInstance().getPassRatio()) + Double.parseDouble(response.getInstance().getUnPassRatio());

        //entries
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        // Labels carry the raw strings, for example "已通过  60% ", so the legend shows the
        // percentage even in the placeholder case.
        String label1 = "已通过  " + response.getInstance().getPassRatio() + "% ";
        String label2 = "未通过  " + response.getInstance().getUnPassRatio() + "% ";

        //color
        ArrayList<Integer> colors = new ArrayList<>();
        if (count > 0) {
            colors.add(ResLoader.getColor(R.color.c_5cf1a2));
            colors.add(ResLoader.getColor(R.color.c_7382e8));

            //value
            pieEntries.add(new PieEntry(Float.parseFloat(response.getInstance().getPassRatio()), label1));
            // Slices are sized by the ratios themselves, and colours pair with entries in order:
            // pass first, then unpass.
            pieEntries.add(new PieEntry(Float.parseFloat(response.getInstance().getUnPassRatio()), label2));
        } else {
            colors.add(ResLoader.getColor(R.color.c_f1));
            colors.add(ResLoader.getColor(R.color.c_f1));

            //value
            pieEntries.add(new PieEntry(1, label1));
            // A slice of 1 and a slice of 0, both in the same grey, draw a full neutral ring while
            // the legend still lists both labels.
            pieEntries.add(new PieEntry(0, label2));
        }

        // set
        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // Slice values and entry labels (see above) are both hidden, so the legend is the only
        // place the numbers appear.
        data.setDrawValues(false);
        mPieChart.setData(data);
        mPieChart.invalidate();
        // Redraw first, then replay a 1400 ms grow animation on each refresh.
        mPieChart.animateXY(1400, 1400);
        showView(mPieChart);

        mTvDescription.setText("本校教师“已选”的能力点通过情况");
    }

    @Override
    public View getHeaderView() {
        // Inflated without a parent; the base list attaches it as the header.
        View headerView = getLayoutInflater().inflate(R.layout.activity_evaluation_statistic_header, null);
        mPieChart = (PieChart) headerView.findViewById(R.id.evaluation_statistic_chart_pie);
        mTvDescription = (TextView) headerView.findViewById(R.id.evaluation_statistic_tv_description);
        mLayoutEmpty = (LinearLayout) headerView.findViewById(R.id.common_statistic_details_header_layout_empty_data);

        return headerView;
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new AreaEvaluationAdapter();
    }

    @Override
    public View getNoMoreDataView() {
        return Utils.getNoMoreDataView(this);
    }
}
