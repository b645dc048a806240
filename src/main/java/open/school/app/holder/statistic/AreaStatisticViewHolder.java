/*
 * Exposes five TextViews of an area statistic row: name, type name, rate, count and count label.
 * Their ids begin with item_statistic, and three of them are shared with
 * EvaluationStatisticViewHolder, so changing those layout ids affects both holders.
 */
package open.school.app.holder.statistic;

import android.view.View;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class AreaStatisticViewHolder extends RecyclerViewHolderEx {
    public AreaStatisticViewHolder(View itemView) {
        super(itemView);
    }

    public TextView getTvName() {
        return (TextView) getView(R.id.item_statistic_tv_name);
    }

    public TextView getTvTypeName() {
        return (TextView) getView(R.id.item_statistic_tv_type_name);
    }

    public TextView getTvRate() {
        return (TextView) getView(R.id.item_statistic_tv_rate);
    }

    public TextView getTvCount() {
        return (TextView) getView(R.id.item_statistic_tv_count);
    }

    public TextView getTvCountName() {
        return (TextView) getView(R.id.item_statistic_tv_count_name);
    }
}
