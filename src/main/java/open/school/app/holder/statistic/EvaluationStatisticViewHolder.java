/*
 * Exposes the name, rate and count TextViews of an evaluation statistic row. It uses the same
 * three item_statistic ids as AreaStatisticViewHolder, which also reads a type name and a count
 * label that this holder does not expose.
 */
package open.school.app.holder.statistic;

import android.view.View;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class EvaluationStatisticViewHolder extends RecyclerViewHolderEx {
    public EvaluationStatisticViewHolder(View itemView) {
        super(itemView);
    }

    public TextView getTvName() {
        return (TextView) getView(R.id.item_statistic_tv_name);
    }

    public TextView getTvRate() {
        return (TextView) getView(R.id.item_statistic_tv_rate);
    }

    public TextView getTvCount() {
        return (TextView) getView(R.id.item_statistic_tv_count);
    }
}
