/*
 * Lists ChildEvaluation items as item_list_statistic_area_evalutation rows, each showing an
 * ability point name with its pass and fail ratios. The layout and EvaluationStatisticViewHolder
 * are shared with PlusAreaEvaluationAdapter.
 */
package open.school.app.adapter.statistic;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.statistic.qualified.ChildEvaluation;
import open.school.app.holder.statistic.EvaluationStatisticViewHolder;

public class AreaEvaluationAdapter extends RecyclerAdapterEx<ChildEvaluation, EvaluationStatisticViewHolder> {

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
        final ChildEvaluation mData = getItem(pos);

        holder.getTvName().setText(mData.getAbilityPointName());
        // Both ratios are joined to "%" as they come, so 85 shows as "85%". The count view carries
        // the unpassed ratio, not a count.
        holder.getTvRate().setText(mData.getPassRatio() + "%");
        holder.getTvCount().setText(mData.getUnPassRatio() + "%");
    }

}
