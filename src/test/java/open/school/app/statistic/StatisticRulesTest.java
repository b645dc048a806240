/*
 * Pins down, without any network, the small rules the statistic screens use. It covers the chart
 * value formatters, Utils.formatValue, PeriodActivity.getMaxPeriod for the bar axis, and how
 * SchoolRankAdapter binds a row by its position. Each test calls the code directly. The adapter
 * test builds real view holders on a plain FrameLayout made from the Robolectric application.
 */
package open.school.app.statistic;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import open.school.app.activity.statistic.PeriodActivity;
import open.school.app.adapter.statistic.SchoolRankAdapter;
import open.school.app.bean.statistic.SchoolRankInfo;
import open.school.app.format.CustomDoubleFormatter;
import open.school.app.format.CustomPercentFormatter;
import open.school.app.format.IntValueFormatter;
import open.school.app.holder.statistic.SchoolRankViewHolder;
import open.school.app.utils.Utils;

/** The rules the statistic screens rest on: value and percent formatting, the hours axis, rank order. */
@RunWith(RobolectricTestRunner.class)
public class StatisticRulesTest {

    /** Percent axis labels cut the decimals off (not rounded). */
    @Test
    public void percentAxisTruncates() {
        assertEquals("99%", new CustomPercentFormatter().getFormattedValue(99.9f));
    }

    /** Bar values: hours with one decimal and thousands grouped, counts as float text, totals without trailing zeros. */
    @Test
    public void valuesFormatting() {
        // The entry argument may be null, so this formatter's output depends on the value alone:
        // 1234.5 keeps its one decimal and gets a group separator.
        assertEquals("1,234.5", new CustomDoubleFormatter().getFormattedValue(1234.5f, null));
        // A value of 3 comes out as "3.0", the float's text, with no integer cut.
        assertEquals("3.0", new IntValueFormatter().getFormattedValue(3f));
        // Trailing zeros are dropped, and the point as well once no decimals are left: "40.0"
        // gives "40", and "12.50" gives "12.5".
        assertEquals("40", Utils.formatValue("40.0"));
        assertEquals("12.5", Utils.formatValue("12.50"));
    }

    /** The hours axis ends at the next ten above the largest category (a full ten goes one step up). */
    @Test
    public void hoursAxisEndsAtNextTen() {
        PeriodActivity period = new PeriodActivity();
        // 8.5 goes up to the next ten, 10. An input of 10 is already a whole ten and goes a step
        // further, to 20, so the largest bar never reaches the axis top.
        assertEquals(10f, period.getMaxPeriod(8.5), 0f);
        assertEquals(20f, period.getMaxPeriod(10), 0f);
    }

    /** Ranks follow the list order: medals for the first three, the number from the fourth on. */
    @Test
    public void rankOrder() {
        // B and C carry no score and are never bound here. Only rows 0 and 3 are bound, one from
        // each side of the medal rule.
        List<SchoolRankInfo> schools = new Gson().fromJson("[{\"schoolName\":\"A\",\"schoolGetPeriod\":40.0},"
                + "{\"schoolName\":\"B\"},{\"schoolName\":\"C\"},{\"schoolName\":\"D\",\"schoolGetPeriod\":12.5}]",
                new TypeToken<List<SchoolRankInfo>>() { }.getType());
        SchoolRankAdapter adapter = new SchoolRankAdapter();
        adapter.setData(schools);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // The view type is taken from getItemViewType at the same position, so the holder is the
        // kind that onBindViewHolder expects for that row.
        SchoolRankViewHolder first = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(first, 0);
        assertEquals(View.VISIBLE, first.getIvIndex().getVisibility());
        assertEquals(View.GONE, first.getTvIndex().getVisibility());
        // The score 40.0 is shown without its trailing zero, followed by a space and a unit, the
        // same trimming formatValue gives.
        assertEquals("40 分", first.getTvPeriod().getText().toString());
        SchoolRankViewHolder fourth = adapter.onCreateViewHolder(parent, adapter.getItemViewType(3));
        adapter.onBindViewHolder(fourth, 3);
        // Position 3 shows "4": the rank is 1-based and comes from the list position, since the
        // JSON rows carry no ranking field.
        assertEquals("4", fourth.getTvIndex().getText().toString());
        assertEquals(View.GONE, fourth.getIvIndex().getVisibility());
    }
}
