/*
 * Exposes the views of one step row in an activity: step icon, name, requirement, completion state
 * and count, plus top and bottom views. Each is looked up by resource id through the base holder.
 */
package open.school.app.holder.huodong;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.self.adapter.recycler.RecyclerViewHolderEx;

import open.school.app.R;

/**
 * 活动步骤
 */

public class HuodongStepViewHolder extends RecyclerViewHolderEx {
    public HuodongStepViewHolder(View itemView) {
        super(itemView);
    }

    public ImageView getIvStep() {
        return getView(R.id.item_huodong_step_iv_step);
    }

    public TextView getTvName() {
        return getView(R.id.item_huodong_step_tv_name);
    }

    public TextView getTvRequire() {
        return getView(R.id.item_huodong_step_tv_require);
    }

    /**
     * The completion state and count are separate TextViews, so each is set on its own.
     */
    public TextView getTvCompleteState() {
        return getView(R.id.item_huodong_step_tv_complete_state);
    }

    public TextView getTvCompleteCount() {
        return getView(R.id.item_huodong_step_tv_complete_count);
    }

    /**
     * The top and bottom views are typed only as View, so callers can change visibility or
     * background but nothing widget-specific.
     */
    public View getViewTop() {
        return getView(R.id.item_huodong_step_view_top);
    }

    public View getViewBottom() {
        return getView(R.id.item_huodong_step_view_bottom);
    }
}
