/*
 * Shows one row per SchoolBasedCircle with the area name, the total topic count and an optional
 * teacher-group type. It reuses the item_list_statistic_achievement layout and
 * AreaStatisticViewHolder that OtherAchievementListAdapter uses.
 */
package open.school.app.adapter.statistic;

import android.text.TextUtils;
import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.statistic.schoolbasedcircle.SchoolBasedCircle;
import open.school.app.holder.statistic.AreaStatisticViewHolder;

public class SchoolBasedCircleStatisticListAdapter extends RecyclerAdapterEx<SchoolBasedCircle, AreaStatisticViewHolder> {

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_statistic_achievement;
    }

    @Override
    protected AreaStatisticViewHolder initViewHolder(View v) {
        return new AreaStatisticViewHolder(v);
    }

    @Override
    protected void refreshView(int pos, AreaStatisticViewHolder holder) {
        final SchoolBasedCircle mData = getItem(pos);
        holder.getTvName().setText(mData.getAreaName());
        // The rate view carries the total topic count as text; appending "" turns 15 into "15".
        holder.getTvRate().setText(mData.getTotalTopicCount() + "");

        final String typeName = mData.getTeacherGroupTypeName();
        // The type view is hidden for a null or empty name; otherwise it is set and shown.
        if (TextUtils.isEmpty(typeName)) {
            goneView(holder.getTvTypeName());
        } else {
            holder.getTvTypeName().setText(typeName);
            showView(holder.getTvTypeName());
        }
        // The count caption is replaced with a fixed label meaning total school-based circles.
        // OtherAchievementListAdapter, on the same layout, does not set this caption.
        holder.getTvCountName().setText("校本圈总数");
    }

}
