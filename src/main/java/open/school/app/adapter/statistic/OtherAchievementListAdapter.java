/*
 * Shows one item_list_statistic_achievement row per Achievement with the area name, its
 * achievement count and an optional teacher-group type. The layout is also used by
 * SchoolBasedCircleStatisticListAdapter, which additionally overrides the count caption.
 */
package open.school.app.adapter.statistic;

import android.text.TextUtils;
import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.statistic.achievement.Achievement;
import open.school.app.holder.statistic.AreaStatisticViewHolder;

public class OtherAchievementListAdapter extends RecyclerAdapterEx<Achievement, AreaStatisticViewHolder> {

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
        final Achievement mData = getItem(pos);
        holder.getTvName().setText(mData.getAreaName());
        // The rate view holds the achievement count rather than a percentage. Appending "" turns
        // the count into text, so 7 shows as "7".
        holder.getTvRate().setText(mData.getAchievementCount() + "");

        final String typeName = mData.getTeacherGroupTypeName();
        // An empty or null type name hides the type view; a present one is set and then shown.
        if (TextUtils.isEmpty(typeName)) {
            goneView(holder.getTvTypeName());
        } else {
            holder.getTvTypeName().setText(typeName);
            showView(holder.getTvTypeName());
        }
    }

}
