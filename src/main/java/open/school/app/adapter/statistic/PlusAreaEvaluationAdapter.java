/*
 * Lists CityAbility items in the same row layout and EvaluationStatisticViewHolder as
 * AreaEvaluationAdapter. Each row shows the area name with its information-technology passing and
 * non-passing rates.
 */
package open.school.app.adapter.statistic;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.statistic.CityAbility;
import open.school.app.holder.statistic.EvaluationStatisticViewHolder;

public class PlusAreaEvaluationAdapter extends RecyclerAdapterEx<CityAbility, EvaluationStatisticViewHolder> {

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_list_statistic_area_evalutation;
    }

    @Override
    protected EvaluationStatisticViewHolder initViewHolder(View v) {
        return new EvaluationStatisticViewHolder(v);
    }

    @Override
    protected void refreshView(int pos, EvaluationStatisticViewHolder holder) {
        final CityAbility mData = getItem(pos);

        holder.getTvName().setText(mData.getAreaName());
        // Both rates are joined to "%" unchanged, so 90 becomes "90%". The count view carries the
        // non-passing rate, not a count.
        holder.getTvRate().setText(mData.getInfoTechPassingRate() + "%");
        holder.getTvCount().setText(mData.getInfoTechNoPassingRate() + "%");
    }

}
