/*
 * Lists mutual evaluations still to be done. Each row shows the ability point name and the user
 * name, and its action button is made visible and labelled "go view" (去查看).
 */
package open.school.app.adapter.ability;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.statistic.MutualEvaluation;
import open.school.app.holder.ability.MutualEvaluationViewHolder;

public class MutualNotEvaluationAdapter extends RecyclerAdapterEx<MutualEvaluation,MutualEvaluationViewHolder>{
    @Override
    protected void refreshView(int position, MutualEvaluationViewHolder viewHolder) {
        MutualEvaluation mutualEvaluation=getItem(position);
        viewHolder.getCapabilityTitle().setText(mutualEvaluation.getAbilityPointName());
        viewHolder.getEvaluateName().setText(mutualEvaluation.getUserName());
        // The button is shown on every bind, so it is visible whatever its state in the layout or
        // a recycled row.
        showView(viewHolder.getActionEvaluate());
        viewHolder.getActionEvaluate().setText("去查看");
    }

    @Override
    protected MutualEvaluationViewHolder initViewHolder(View convertView) {
        return new MutualEvaluationViewHolder(convertView);
    }

    @Override
    protected int getConvertViewResId() {
        return R.layout.item_mutual_evaluation;
    }
}
