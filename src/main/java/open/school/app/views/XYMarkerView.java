/*
 * Popup marker for an MPAndroidChart chart that shows details of the highlighted point. Its text
 * comes from the data object attached to the entry. Two data types are handled, each giving two
 * lines of label text. The base class then lays the marker out, and getOffset places it above the
 * point.
 */
package open.school.app.views;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

import open.school.app.R;
import open.school.app.bean.statistic.huodong.JoinHuodongStatistic;
import open.school.app.bean.statistic.period.PeriodStatistic;
import open.school.app.utils.Utils;

public class XYMarkerView extends MarkerView {

    private final TextView mTvContent;
    private final IAxisValueFormatter xAxisValueFormatter;
    private final DecimalFormat    format;

    public XYMarkerView(Context context, IAxisValueFormatter xAxisValueFormatter) {
        super(context, R.layout.custom_marker_view);

        this.xAxisValueFormatter = xAxisValueFormatter;
        mTvContent = (TextView) findViewById(R.id.marker_view_content);
        format = new DecimalFormat("###.0");
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // For data of any other type, or none, the text view keeps what it showed before.
        if (e.getData() instanceof JoinHuodongStatistic) {
            JoinHuodongStatistic joinHuodongStatistic = (JoinHuodongStatistic) e.getData();
            mTvContent.setText("活动数" + joinHuodongStatistic.getActivityCount()
                               + "\n" + "活动完成率 " + joinHuodongStatistic.getCompleteRate() + "%");

        } else if (e.getData() instanceof PeriodStatistic) {
            PeriodStatistic periodStatistic = (PeriodStatistic) e.getData();
            // The string from Utils.getOrganizationPeriodSetting is placed before each of the two
            // numbers.
            mTvContent.setText("已获" + Utils.getOrganizationPeriodSetting() + periodStatistic.getGetPeriod()
                               + "\n" + "封顶" + Utils.getOrganizationPeriodSetting() + periodStatistic.getTopPeriod());

        }

        // this will perform necessary layouting
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting left by half the width and up by the full height puts the marker's bottom
        // center on the touched point. The half width uses integer division, so a width of 101
        // gives -50.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
