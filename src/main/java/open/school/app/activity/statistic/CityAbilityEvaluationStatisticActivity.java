/*
 * Shows pass rates of school-based assessment for lower-level areas. A header pie chart shows
 * passed against not-passed percentages, and a list below it shows the areas. One unpaged request
 * fills both the list and the header. onNetworkSuccess also stores the isSchool flag from that
 * response. A tap on a list row combines that flag, the area code, and the term id and token read
 * in initData into a report URL, then opens it in a web view.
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
import lib.self.ex.response.IListResponse;
import lib.self.util.res.ResLoader;

import open.school.app.R;
import open.school.app.activity.base.BaseSRRecyclerActivity;
import open.school.app.adapter.statistic.PlusAreaEvaluationAdapter;
import open.school.app.bean.statistic.CityAbility;
import open.school.app.network.NetworkRequestFactory;
import open.school.app.network.UrlUtil;
import open.school.app.network.response.JsonParser;
import open.school.app.network.response.statistic.AbilitySuperviseResponse;
import open.school.app.sp.SpUser;
import open.school.app.utils.ActivityUtil;
import open.school.app.utils.Utils;

public class CityAbilityEvaluationStatisticActivity extends BaseSRRecyclerActivity<CityAbility> {

    private PieChart mPieChart;
    private TextView mTvDescription;
    private LinearLayout mLayoutEmpty;
    private TextView mTitle;
    /**
     * Read from SpUser in initData and added to each report URL built in onItemClick.
     */
    private String token;
    private int termId;
    /**
     * Set only from a successful response; before one arrives it is 0 in any URL built.
     */
    private int isSchool;

    private int mTermId = 0;

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        getTitleBar().addTextViewMid(R.string.pass_rate_of_school_based_ssessment);
    }

    @Override
    public void initData() {
        super.initData();
        SpUser spUser = SpUser.getInstance();
        termId = spUser.getInt("term_id");
        token = spUser.getString("user_token");
    }

    @Override
    public void getDataFromNet() {
        // No limit or offset is sent, so the whole list arrives in one request.
        exeNetworkRequest(0, NetworkRequestFactory.getAbilitySuperviseList());
    }

    @Override
    public IListResponse<CityAbility> parseNetworkResponse(int what, String json) {
        return JsonParser.parseAbilitySuperviseStatistics(json);
    }

    @Override
    public void onNetworkSuccess(int requestCode, Object response) {
        super.onNetworkSuccess(requestCode, response);

        AbilitySuperviseResponse abilitySuperviseResponse = (AbilitySuperviseResponse) response;

        // On failure, neither the header nor the empty view is changed.
        if (abilitySuperviseResponse.isSuccess()) {
            setHeaderValue(abilitySuperviseResponse);
            isSchool = abilitySuperviseResponse.getInstance().isSchoolStat();
            // Checked after super.onNetworkSuccess, so getData() already holds the parsed rows.
            if (getData().isEmpty()) {
                showView(mLayoutEmpty);
            } else {
                goneView(mLayoutEmpty);
            }
        }
    }

    /**
     * Opens the area's report, for example with isSchool 1, area code A1 and term 5: host +
     * "report?isSchool=1&areaCode=A1&termID=5&token=" + the stored token, titled with the area
     * name plus "分析报告".
     */
    @Override
    public void onItemClick(View itemView, int position) {
        super.onItemClick(itemView, position);
        CityAbility cityAbility = getItem(position);

        String areaCode = cityAbility.getAreaCode();

        String url = UrlUtil.getMHostName() + "report?isSchool=" + isSchool + "&areaCode=" + areaCode + "&termID=" + termId + "&token=" + token;
        String areaName = cityAbility.getAreaName() + "分析报告";
        ActivityUtil.abilityDiagnosticWebView(CityAbilityEvaluationStatisticActivity.this
                , url
                , areaName);

    }

    public void setHeaderValue(AbilitySuperviseResponse cityAbilityResponse) {
        // Load more is turned off here because the single request has already returned the whole
        // list.
        setEnableLoadMore(false);

        mPieChart.setRotationEnabled(false);
        mPieChart.getDescription().setEnabled(false);
        // Slice labels are not drawn on the chart; the value01 and value02 labels appear only in
        // the legend.
        mPieChart.setDrawEntryLabels(false);
        mPieChart.setExtraOffsets(20, 5, 20, 5);
        mPieChart.setHighlightPerTapEnabled(false);

        mPieChart.setHoleRadius(58);
        // The transparent ring is the same size as the hole, so no translucent band shows around
        // the center.
        mPieChart.setTransparentCircleRadius(58);
        mPieChart.setCenterTextColor(ResLoader.getColor(R.color.c_5a5a5a));
        mPieChart.setCenterTextSize(20);

        Legend legend = mPieChart.getLegend();// 图例说明
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);// 显示位置
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        legend.setTextSize(14);
        legend.setTextColor(ResLoader.getColor(R.color.c_5a5a5a));
        legend.setYEntrySpace(4);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(11);
        legend.setEnabled(true);

        // The sum only decides which branch runs; the rates themselves become the slice sizes.
        int value = cityAbilityResponse.getInstance().getInfoTechPassingRate() + cityAbilityResponse.getInstance().getInfoTechNoPassingRate();
        ArrayList<PieEntry> list = new ArrayList<>();
        String value01 = "已通过 " + cityAbilityResponse.getInstance().getInfoTechPassingRate() + "%";
        String value02 = "未通过 " + cityAbilityResponse.getInstance().getInfoTechNoPassingRate() + "%";
        ArrayList<Integer> listColors = new ArrayList<>();

        // For example, 60 passed and 40 not passed gives two colored slices sized 60 and 40; 0 and
        // 0 falls to the else branch.
        if (value > 0) {
            listColors.add(ResLoader.getColor(R.color.c_5cf1a2));
            listColors.add(ResLoader.getColor(R.color.c_7382e8));
            list.add(new PieEntry(cityAbilityResponse.getInstance().getInfoTechPassingRate(), value01));
            list.add(new PieEntry(cityAbilityResponse.getInstance().getInfoTechNoPassingRate(), value02));
        } else {
            listColors.add(ResLoader.getColor(R.color.c_f1));
            listColors.add(ResLoader.getColor(R.color.c_f1));
            // With both rates at 0, a single slice of size 1 in one grey fills the ring. The slice
            // of size 0 still keeps the "未通过 0%" label in the legend.
            list.add(new PieEntry(1, value01));
            list.add(new PieEntry(0, value02));
        }

        PieDataSet pieDataSet = new PieDataSet(list, "");
        pieDataSet.setColors(listColors);

        PieData data = new PieData(pieDataSet);
        data.setDrawValues(false);// 隐藏饼状图 百分比 文字
        mPieChart.setData(data);

        mPieChart.invalidate();
        // animateXY also redraws the chart, so it runs after setData.
        mPieChart.animateXY(1400, 1400);
        showView(mPieChart);
        mTvDescription.setText("下级区域校本应用考核通过情况");
    }

    @Override
    public View getHeaderView() {
        // Binds the chart, description, empty view and title used by setHeaderValue and
        // onNetworkSuccess.
        View view = getLayoutInflater().inflate(R.layout.activity_evaluation_statistic_header, null);
        mPieChart = view.findViewById(R.id.evaluation_statistic_chart_pie);
        mTvDescription = view.findViewById(R.id.evaluation_statistic_tv_description);
        mLayoutEmpty = view.findViewById(R.id.common_statistic_details_header_layout_empty_data);
        mTitle = view.findViewById(R.id.tv_title);
        mTitle.setText("校本应用考核通过情况");
        return view;
    }

    @Override
    public MultiRecyclerAdapterEx initAdapter() {
        return new PlusAreaEvaluationAdapter();
    }

    @Override
    public View getNoMoreDataView() {
        return Utils.getNoMoreDataView(this);
    }
}
