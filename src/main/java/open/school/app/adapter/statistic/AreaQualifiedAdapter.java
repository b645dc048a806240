/*
 * Fills one item_list_statistic_area_qualified row per LowerAreaQualifiedStatistic with the area
 * name, an optional teacher-group type, the qualified rate and the qualified-teacher count against
 * the total. The holder type and binding steps match the login and activity area adapters; only
 * the fields read differ.
 */
package open.school.app.adapter.statistic;

import android.text.TextUtils;
import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.statistic.qualified.LowerAreaQualifiedStatistic;
import open.school.app.holder.statistic.AreaStatisticViewHolder;

public class AreaQualifiedAdapter extends RecyclerAdapterEx<LowerAreaQualifiedStatistic, AreaStatisticViewHolder> {

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_statistic_area_qualified;
    }

    @Override
    protected AreaStatisticViewHolder initViewHolder(View v) {
        return new AreaStatisticViewHolder(v);
    }

    @Override
    protected void refreshView(int pos, AreaStatisticViewHolder holder) {
        final LowerAreaQualifiedStatistic mData = getItem(pos);

        holder.getTvName().setText(mData.getAreaName());
        // A null or empty teacher group type name hides the type view. Otherwise it is shown with
        // the name, and both branches set visibility so the row reflects only this item.
        if (TextUtils.isEmpty(mData.getTeacherGroupTypeName())) {
            goneView(holder.getTvTypeName());
        } else {
            showView(holder.getTvTypeName());
            holder.getTvTypeName().setText(mData.getTeacherGroupTypeName());
        }
        holder.getTvRate().setText(mData.getQualifiedRate() + "%");
        // The count reads qualified over total teachers, so 18 and 24 give "18/24". The rate has
        // "%" appended, e.g. "75%".
        holder.getTvCount().setText(mData.getQualifiedTeacherCount() + "/" + mData.getTeacherCount());
    }

}
