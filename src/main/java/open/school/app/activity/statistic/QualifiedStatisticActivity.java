/*
 * Shows qualification rate statistics: a pie chart header for the current area and a paged list of
 * lower areas. initData reads an optional name from the intent, and initTitleBar uses it as the
 * title. getDataFromNet asks for one page with mTermId, limit and offset, and parseNetworkResponse
 * parses it. On a refresh, onNetworkSuccess redraws the pie from the head statistics and shows the
 * empty layout when the list holds no rows. The pie, description and empty layout fields are set
 * in getHeaderView and written by setHeaderValue and onNetworkSuccess.
 */
package open.school.app.activity.statistic;

import android.graphics.Typeface;
import android.text.TextUtils;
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
import open.school.app.adapter.statistic.AreaQualifiedAdapter;
import open.school.app.bean.statistic.qualified.CurrentAreaQualifiedStatistic;
import open.school.app.bean.statistic.qualified.LowerAreaQualifiedStatistic;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.statistic.QualifiedStatisticsResponse;
import open.school.app.utils.Utils;

public class QualifiedStatisticActivity extends BaseSRRecyclerActivity<LowerAreaQualifiedStatistic> {

    private PieChart mPieChart;
    private TextView mTvDescription;
    private LinearLayout mLayoutEmpty;
    private int mTermId = 0;
    /**
     * Replaced in initData by the intent extra, which is null when the extra is absent;
     * initTitleBar's isEmpty check covers both null and "".
     */
    private String name = "";

    @Override
    public void initData() {
        super.initData();
        name = getIntent().getStringExtra("name");
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        if (TextUtils.isEmpty(name)) {
            getTitleBar().addTextViewMid("学时合格率");
        } else {
            getTitleBar().addTextViewMid(name);
        }
    }

    @Override
    public void getDataFromNet() {
        exeNetworkRequest(0, NetworkRequestFactory.getQualifiedStatisticsInfo(mTermId, getLimit(), getOffset()));
    }

    @Override
    public IListResponse<LowerAreaQualifiedStatistic> parseNetworkResponse(int requestCode, String responseText) {
        return JsonParser.parseQualifiedStatistics(responseText);
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object response) {
        super.onNetworkSuccess(requestCode, response);
        // Only a refresh touches the header, so loading later pages leaves the pie and the empty
        // layout as they are.
        if (getLoadingType() == SRRecyclerActivityEx.LoadingType.refresh) {
            QualifiedStatisticsResponse qualifiedStatistics = (QualifiedStatisticsResponse) response;
            setHeaderValue(qualifiedStatistics.getInstance().getHeadStatistics());
            // Checked after the superclass call, against whatever rows the list holds at that
            // point.
            if (getData().isEmpty()) {
                showView(mLayoutEmpty);
            } else {
                goneView(mLayoutEmpty);
            }
        }
    }

    public void setHeaderValue(CurrentAreaQualifiedStatistic currentAreaQualifiedStatistic) {
        // All chart settings are applied again on each refresh, before new data is set.
        mPieChart.setRotationEnabled(false);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setDrawEntryLabels(false);
        mPieChart.setExtraOffsets(20, 5, 20, 5);
        mPieChart.setHighlightPerTapEnabled(false);
        // The hole and the transparent circle share radius 58, so the translucent ring lines up
        // with the hole edge instead of showing as a separate band.
        mPieChart.setHoleRadius(58f);
        mPieChart.setTransparentCircleRadius(58f);
        mPieChart.setCenterTextColor(ResLoader.getColor(R.color.c_5a5a5a));
        mPieChart.setCenterTextSize(28f);

        Legend l = mPieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setTextSize(14);
        l.setTextColor(ResLoader.getColor(R.color.c_5a5a5a));
        l.setYEntrySpace(4);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setFormSize(11);
        l.setEnabled(true);

        // The sum of qualified and not-qualified teachers decides between real slices and a
        // placeholder ring.
        int sumTeachers = currentAreaQualifiedStatistic.getQualifiedTeacherCount() + currentAreaQualifiedStatistic.getNoQualifiedTeacherCount();
        // Center text is the qualified rate as given, with a percent sign added.
        String centerText = currentAreaQualifiedStatistic.getQualifiedRate() + "%";
        mPieChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
        mPieChart.setCenterText(centerText);

        ArrayList<PieEntry> values = new ArrayList<>();
        // Counts go into the legend labels, since slice labels and values are both turned off and
        // the legend is the only place they show.
        String qualifiedPeopleCount = "合格人数 " + currentAreaQualifiedStatistic.getQualifiedTeacherCount();
        String incompletePeopleCount = "进行中人数 " + currentAreaQualifiedStatistic.getNoQualifiedTeacherCount();

        ArrayList<Integer> colors = new ArrayList<>();
        // With teachers, the slice sizes are the two rates. With none, slices of 1 and 0 in the
        // same neutral color draw one full grey ring, and the legend still lists both labels with
        // counts of 0.
        if(sumTeachers > 0) {
            colors.add(ResLoader.getColor(R.color.c_5cf1a2));
            colors.add(ResLoader.getColor(R.color.c_7382e8));
            values.add(new PieEntry(currentAreaQualifiedStatistic.getQualifiedRate(), qualifiedPeopleCount));
            values.add(new PieEntry(currentAreaQualifiedStatistic.getNoQualifiedRate(), incompletePeopleCount));
        } else {
            colors.add(ResLoader.getColor(R.color.c_f1));
            colors.add(ResLoader.getColor(R.color.c_f1));
            values.add(new PieEntry(1, qualifiedPeopleCount));
            values.add(new PieEntry(0, incompletePeopleCount));
        }

        PieDataSet dataSet = new PieDataSet(values, "");
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setDrawValues(false);
        mPieChart.setData(data);
        // Redraws with the new data, then runs the 1400 ms animation on both axes.
        mPieChart.invalidate();
        mPieChart.animateXY(1400, 1400);
        showView(mPieChart);
        // The description comes from the same head statistics as the pie, so it also changes only
        // on a refresh.
        mTvDescription.setText(currentAreaQualifiedStatistic.getDescription());
    }

    @Override
    public View getHeaderView() {
        View view = getLayoutInflater().inflate(R.layout.activity_qualified_statistic_header, null);
        mPieChart = view.findViewById(R.id.qualified_statistic_chart_pie);
        mTvDescription = view.findViewById(R.id.qualified_statistic_tv_description);
        mLayoutEmpty = view.findViewById(R.id.common_statistic_details_header_layout_empty_data);
        return view;
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new AreaQualifiedAdapter();
    }

    @Override
    public View getNoMoreDataView() {
        return Utils.getNoMoreDataView(this);
    }

}
