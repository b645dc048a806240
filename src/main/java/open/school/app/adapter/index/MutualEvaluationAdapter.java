/*
 * Lists abilities awaiting peer evaluation, showing the ability name and the evaluated person's
 * name. The action button's text depends only on whether the user is in the newest term.
 */
package open.school.app.adapter.index;

import android.view.View;

import lib.self.adapter.recycler.RecyclerAdapterEx;

import open.school.app.R;
import open.school.app.bean.statistic.MutualEvaluatedAbility;
import open.school.app.holder.ability.MutualEvaluationViewHolder;
import open.school.app.utils.UserInfoUtil;

public class MutualEvaluationAdapter extends RecyclerAdapterEx<MutualEvaluatedAbility,
        MutualEvaluationViewHolder> {
    @Override
    protected void refreshView(int position, MutualEvaluationViewHolder holder) {
        MutualEvaluatedAbility item = getItem(position);

        holder.getCapabilityTitle().setText(item.getAbilityPointName());
        holder.getEvaluateName().setText(item.getRealName());
        // The action is shown on every bind, so a reused row is never left with it hidden.
        showView(holder.getActionEvaluate());

        // The newest term labels the action 去评价. Any other term labels it 去查看.
        if (UserInfoUtil.isNewestTerm()) {
            holder.getActionEvaluate().setText("去评价");
        } else {
            holder.getActionEvaluate().setText("去查看");
        }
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
