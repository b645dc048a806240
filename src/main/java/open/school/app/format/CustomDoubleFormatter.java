/*
 * Formats chart values, on bars and on axis labels, through one DecimalFormat held in mFormat.
 * That format is either a default one-decimal grouped pattern or one supplied by the caller.
 */
package open.school.app.format;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * 自定义柱状图数据显示格式化类
 */
public class CustomDoubleFormatter extends ValueFormatter {

    protected DecimalFormat mFormat;

    public CustomDoubleFormatter() {
        // The pattern keeps exactly one decimal and groups thousands, so 1234.56f prints as
        // "1,234.6" and 0.04f prints as "0.0".
        mFormat = new DecimalFormat("###,###,##0.0");
    }

    /**
     * Keeps the given format itself, so both overrides format through that same instance.
     */
    public CustomDoubleFormatter(DecimalFormat format) {
        this.mFormat = format;
    }

    /**
     * 具体显示格式
     * @param value         值
     * @param entry         实体
     * @param dataSetIndex  序号
     */
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                    ViewPortHandler viewPortHandler) {
        return mFormat.format(value) + "";
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return mFormat.format(value) + "";
    }

}
