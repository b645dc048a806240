/*
 * Gives a recycler adapter typed access to the children of one plan-and-summary list row: title,
 * term, area, type label and creation time text, plus a review container. Each child is found by
 * its item_common_plan_and_summary id in the row view given to the constructor.
 */
package open.school.app.holder.index.plansummary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

public class CommonPlanSummaryListViewHolder extends RecyclerViewHolderEx {

    public CommonPlanSummaryListViewHolder(View view) {
        super(view);
    }

    public TextView getTvTitle() {
        return getView(R.id.item_common_plan_and_summary_title);
    }

    public TextView getTvTermName() {
        return getView(R.id.item_common_plan_and_summary_term_name);
    }

    public TextView getTvAreaName() {
        return getView(R.id.item_common_plan_and_summary_area_name);
    }

    public TextView getTvTypeLabel() {
        return getView(R.id.item_common_plan_and_summary_type_label);
    }

    public TextView getTvCreateTime() {
        return getView(R.id.item_common_plan_and_summary_create_time);
    }

    /**
     * Despite the Tv prefix, the review element is a LinearLayout, so callers cannot set text on
     * it directly and can only change its visibility or children.
     */
    public LinearLayout getTvReview() {
        return getView(R.id.item_common_plan_and_summary_review);
    }
}
