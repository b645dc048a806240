/*
 * Fills one item_list_statistic_area_huodong row per LowerAreaHuodongStatistic with the area name,
 * an optional teacher-group type, the completion rate and the activity count. It uses the
 * AreaStatisticViewHolder that the other area statistic adapters also use.
 */
package open.school.app.adapter.statistic;

import android.text.TextUtils;
import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.statistic.huodong.LowerAreaHuodongStatistic;
import open.school.app.holder.statistic.AreaStatisticViewHolder;

public class AreaHuodongAdapter extends RecyclerAdapterEx<LowerAreaHuodongStatistic, AreaStatisticViewHolder> {

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_statistic_area_huodong;
    }

    @Override
    protected AreaStatisticViewHolder initViewHolder(View v) {
        return new AreaStatisticViewHolder(v);
    }

    @Override
    protected void refreshView(int pos, AreaStatisticViewHolder holder) {
        LowerAreaHuodongStatistic mData = getItem(pos);

        holder.getTvName().setText(mData.getAreaName());
        // Each branch sets the type view's visibility itself, so whether it shows depends only on
        // this item. A null or empty type name hides it.
        if (TextUtils.isEmpty(mData.getTeacherGroupTypeName())) {
            goneView(holder.getTvTypeName());
        } else {
            showView(holder.getTvTypeName());
            holder.getTvTypeName().setText(mData.getTeacherGroupTypeName());
        }
        // The completion rate is shown with "%" appended as it comes, so 60 becomes "60%".
        holder.getTvRate().setText(mData.getCompleteRate() + "%");
        // Appending "" turns the activity count into text, so 12 becomes "12".
        holder.getTvCount().setText(mData.getActivityCount() + "");
    }

}
