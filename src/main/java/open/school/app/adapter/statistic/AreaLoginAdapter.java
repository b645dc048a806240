/*
 * Fills one item_list_statistic_area_login row per LowerAreaLoginStatistic with the area name, an
 * optional teacher-group type, the login rate and the logged-in count against the teacher total.
 * It uses the AreaStatisticViewHolder shared with the other area statistic adapters.
 */
package open.school.app.adapter.statistic;

import android.text.TextUtils;
import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.statistic.week.LowerAreaLoginStatistic;
import open.school.app.holder.statistic.AreaStatisticViewHolder;

public class AreaLoginAdapter extends RecyclerAdapterEx<LowerAreaLoginStatistic, AreaStatisticViewHolder> {

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_statistic_area_login;
    }

    @Override
    protected AreaStatisticViewHolder initViewHolder(View v) {
        return new AreaStatisticViewHolder(v);
    }

    @Override
    protected void refreshView(int pos, AreaStatisticViewHolder holder) {
        final LowerAreaLoginStatistic mData = getItem(pos);

        holder.getTvName().setText(mData.getAreaName());

        // The type view is shown with its text only for a non-empty type name. Otherwise it is
        // hidden, and each branch sets visibility explicitly.
        if (TextUtils.isEmpty(mData.getTeacherGroupTypeName())) {
            goneView(holder.getTvTypeName());
        } else {
            showView(holder.getTvTypeName());
            holder.getTvTypeName().setText(mData.getTeacherGroupTypeName());
        }

        holder.getTvRate().setText(mData.getLoginRate() + "%");
        // The count is built as logged-in over total teachers, so 30 and 40 give "30/40". The rate
        // above only has "%" appended, so 75 shows "75%".
        holder.getTvCount().setText(mData.getLoginCount() + "/" + mData.getTeacherCount());
    }

}
